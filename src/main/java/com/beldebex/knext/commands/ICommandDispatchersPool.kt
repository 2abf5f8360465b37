/*
 * Pool of command dispatchers keyed by cid: check for, add and delete a dispatcher by cid, and
 * obtain one for a possibly null device through an Observable.
 */
package com.beldebex.knext.commands

import com.beldebex.knext.models.userAccount.device.DeviceModel

import io.reactivex.Observable

interface ICommandDispatchersPool {
    fun haveDispatcherForCid(cid: String): Boolean
    fun addDispatcher(commandDispatcher: CommandDispatcher)
    fun deleteDispatcherForCid(cid: String)
    fun getDispatcher(device: DeviceModel?): Observable<CommandDispatcher>
}
