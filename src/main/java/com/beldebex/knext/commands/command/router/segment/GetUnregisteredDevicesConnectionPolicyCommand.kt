/*
 * Defines a GET command on the /rci/ip path, passing an empty first argument to CommandBuilder.
 */
package com.beldebex.knext.commands.command.router.segment

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class GetUnregisteredDevicesConnectionPolicyCommand() : CommandBuilder("", "/rci/ip", CommandType.GET)
