package com.beldebex.knext.managers

import com.google.gson.JsonObject
import com.beldebex.api.exceptions.SessionThrowable
import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.commands.CommandDispatcher
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.InterfaceCommand
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveIpCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveIpoeCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SavePppoeCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.ShowInterfaceInfoCommand
import com.beldebex.knext.commands.command.complex.GetLogsCommand
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.models.DeviceLogEntry
import com.beldebex.knext.models.connectionsInterface.capability.Capability
import com.beldebex.knext.models.connectionsInterface.profiles.EthernetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Every call below runs its device work on the io scheduler and delivers results on the Android
 * main thread.
 */
class DeviceControlManager(
							private val commandDispatchersPool: ICommandDispatchersPool
) {

		fun clearLogs(device: DeviceModel?): Observable<Int> =
				commandDispatchersPool.getDispatcher(device)
						.flatMap { commandDispatcher -> commandDispatcher.sendCommand(CommandBuilder("", "/rci/system/log/clear", CommandType.POST), false) }
						.flatMap { Observable.just(0) }
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeOn(Schedulers.io())

		/**
		 * Builds one entry per log record, newest-last order reversed, so callers get the list the
		 * other way round from the device's key order.
		 */
		fun getLogs(device: DeviceModel?, maxLogsSize: Int): Observable<ArrayList<DeviceLogEntry>> {
				return commandDispatchersPool.getDispatcher(device)
						.flatMap { commandDispatcher -> commandDispatcher.sendCommand(GetLogsCommand(maxLogsSize), false) }
						.map { jsonObject ->
								val allLogEntries = ArrayList<DeviceLogEntry>()

								jsonObject.get("show").asJsonObject.get("log").asJsonObject.entrySet().forEach {
										val id = it.key
										val itObj = it.value

										val log: DeviceLogEntry

										// The key must parse as an Int id. A non-numeric key is
										// skipped rather than failing the whole list.
										try {
												log = DeviceLogEntry(id.toInt())
										} catch (e: NumberFormatException) {
												e.printStackTrace()
												return@forEach
										}

										val jsonObj = itObj.asJsonObject
										// ident and timestamp must both be present. A missing one
										// throws inside map and ends the stream with an error.
										log.ident = jsonObj.get("ident").asString
										log.timestamp = jsonObj.get("timestamp").asString

										// A message that is absent or not an object leaves level,
										// label and message unset on the entry.
										val jsonMessage = jsonObj.get("message")?.takeIf { element -> element.isJsonObject }?.asJsonObject

										jsonMessage?.let { message -> //In case of empty message
												log.level = message.get("level").asString
												log.label = message.get("label").asString
												log.message = message.get("message").asString


										}

										allLogEntries.add(log)
								}

								// Reverses the key order of the "log" object. With keys 1, 2, 3
								// the list comes out as 3, 2, 1.
								allLogEntries.reverse()

								return@map allLogEntries
						}
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeOn(Schedulers.io())
		}

		fun getInterfaceInfo(device: DeviceModel?, interfaceName: String): Observable<JsonObject> {
				return commandDispatchersPool.getDispatcher(device)
						.flatMap { commandDispatcher -> commandDispatcher.sendCommand(CommandBuilder("", "/rci/interface?name=$interfaceName", CommandType.GET), false) }
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeOn(Schedulers.io())
		}

		fun getShowInterfaceInfo(device: DeviceModel?, interfaceName: String): Observable<JsonObject> {
				return commandDispatchersPool.getDispatcher(device)
						.flatMap { commandDispatcher -> commandDispatcher.sendCommand(ShowInterfaceInfoCommand(interfaceName), false) }
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeOn(Schedulers.io())
		}

		@Deprecated("Use dslManager::getCapabilities")
		fun getShowInterfaceCapabilitiesInfo(device: DeviceModel?, interfaceName: String): Observable<Map<String, Capability>> {
				return commandDispatchersPool.getDispatcher(device)
						.flatMap { commandDispatcher -> commandDispatcher.sendCommand(CommandBuilder("", "/rci/show/interface/dsl/capabilities?name=$interfaceName", CommandType.POST), false) }
						.map { jsonObject -> InternetManagerProfileParser.parseCapabilities(jsonObject) }
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeOn(Schedulers.io())
		}

		/**
		 * Devices without ping-check support get an empty JsonObject without any request being
		 * sent.
		 */
		fun getPingCheckInfo(device: DeviceModel): Observable<JsonObject> {
				return if (!device.isSupportPingCheck) {
						Observable.just(JsonObject())
				} else {
					commandDispatchersPool.getDispatcher(device)
							.flatMap { commandDispatcher -> commandDispatcher.sendCommand(CommandBuilder("", "/rci/show/ping-check", CommandType.GET), false) }
							.onErrorResumeNext { error: Throwable ->
									if (error is SessionThrowable && error.cause != null && error.cause is CoAPException) {
											// Only a CoAP NotFound wrapped in a SessionThrowable
											// is turned into an empty result. Every other error is
											// passed on unchanged.
											val cause = error.cause as CoAPException
											if (cause.code == CoAPMessageCode.CoapCodeNotFound) {
													LogHelper.w("Ping check not found")
													return@onErrorResumeNext Observable.just(JsonObject())
											}
									}
									return@onErrorResumeNext Observable.error<JsonObject>(error)
							}
							.observeOn(AndroidSchedulers.mainThread())
							.subscribeOn(Schedulers.io())
				}
		}

		fun getPortsInfo(device: DeviceModel?): Observable<JsonObject> {
				return commandDispatchersPool.getDispatcher(device)
						.flatMap { commandDispatcher -> commandDispatcher.sendCommand(CommandBuilder("", "/rci/interface/ipoe", CommandType.GET), false) }
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeOn(Schedulers.io())
		}



		/**
		 * Has three steps: create the ipoe interface, configure it under the name the device
		 * assigns, then save the system config. The result is 0 once all three succeed.
		 */
		fun saveIpoe(deviceModel: DeviceModel?, profile: EthernetManagerProfile): Observable<Int> {
				val createIpoeCommand = CommandBuilder("ipoe", "/rci/interface/ipoe", CommandType.POST)
				createIpoeCommand.addParam("name", profile.name)
				createIpoeCommand.addParam("inet-port", profile.port)
				createIpoeCommand.addParam("iptv-port", profile.ipTvPort)
				// The VLAN fields are sent as empty strings rather than left out.
				createIpoeCommand.addParam("inet-vlan", "")
				createIpoeCommand.addParam("iptv-vlan", "")
				createIpoeCommand.addParam("voip-vlan", "")
				InterfaceCommand().addCommand(createIpoeCommand)

				return commandDispatchersPool.getDispatcher(deviceModel)
						.flatMap { commandDispatcher -> commandDispatcher.sendCommand(createIpoeCommand, false) }
						.flatMap { jsonObject ->
								LogHelper.d("saveIpoe:$jsonObject")
								// The create response must carry "next-name". Without it the chain
								// errors and neither SaveIpoeCommand nor the config save runs.
								if (jsonObject.has("next-name")) {
										val newName = jsonObject.get("next-name").asString
										// Mutates the caller's profile, so SaveIpoeCommand
										// addresses the interface by the device-assigned name.
										profile.name = newName
										commandDispatchersPool.getDispatcher(deviceModel)
												.flatMap { commandDispatcher -> commandDispatcher.sendCommand(SaveIpoeCommand(profile), false) }
								} else {
										Observable.error<CommandDispatcher.MultiCommandResponse>(Throwable("Response has't next-name, response:$jsonObject"))
								}
						}
						.flatMap { commandDispatchersPool.getDispatcher(deviceModel)
								.flatMap { commandDispatcher -> commandDispatcher.sendCommand(SystemConfigSaveCommand(), false) } }
						.map { 0 }
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeOn(Schedulers.io())
		}

		/**
		 * All commands are built up front from the current profile, and each step fetches the
		 * dispatcher again. Any failing step stops the chain before the config save.
		 */
		fun savePppoe(deviceModel: DeviceModel?, profile: PPPoEManagerProfile): Observable<Int> {
				val changeInterfaceSettings = CommandBuilder("ipoe", "/rci/interface?name=${profile.name}", CommandType.POST)

				// Posts "no" to authentication so the old credentials are cleared before
				// SavePppoeCommand writes the new ones.
				val emptyIpAuth = CommandBuilder("ipoe", "/rci/interface/authentication?name=${profile.name}", CommandType.POST)
				emptyIpAuth.addParam("no", true)
				val savePppoeAuthCommand = SavePppoeCommand(profile)
				val saveIpCommand = SaveIpCommand(profile)

				// A new profile first posts to the interface by name. After that both branches run
				// the same steps: reset auth, save the PPPoE login, set the IP, save the config.
				return if (profile.isNew)
						commandDispatchersPool.getDispatcher(deviceModel)
								.flatMap { commandDispatcher -> commandDispatcher.sendCommand(changeInterfaceSettings, false) }
								.flatMap { id ->
										//Reset authentication
										commandDispatchersPool.getDispatcher(deviceModel)
												.flatMap { commandDispatcher -> commandDispatcher.sendCommand(emptyIpAuth, false) }
								}

								//Create new PPPoE profile with provided login and password
								.flatMap {
										commandDispatchersPool.getDispatcher(deviceModel)
												.flatMap { commandDispatcher -> commandDispatcher.sendCommand(savePppoeAuthCommand, false) }
								}
								//Update ip address
								.flatMap {
										commandDispatchersPool.getDispatcher(deviceModel)
												.flatMap { commandDispatcher -> commandDispatcher.sendCommand(saveIpCommand, false) }
								}
								//Save changes
								.flatMap {
										commandDispatchersPool.getDispatcher(deviceModel)
												.flatMap { commandDispatcher -> commandDispatcher.sendCommand(SystemConfigSaveCommand(), false) }
								}
								.map { 0 }
								.observeOn(AndroidSchedulers.mainThread())
								.subscribeOn(Schedulers.io())
				else
						commandDispatchersPool.getDispatcher(deviceModel)
								.flatMap { commandDispatcher -> commandDispatcher.sendCommand(emptyIpAuth, false) }
								//Reset old credentials and update login and password
								.flatMap {
										commandDispatchersPool.getDispatcher(deviceModel)
												.flatMap { commandDispatcher -> commandDispatcher.sendCommand(savePppoeAuthCommand, false) }
								}
								//Update ip address
								.flatMap {
										commandDispatchersPool.getDispatcher(deviceModel)
												.flatMap { commandDispatcher -> commandDispatcher.sendCommand(saveIpCommand, false) }
								}
								//Save changes
								.flatMap {
										commandDispatchersPool.getDispatcher(deviceModel)
												.flatMap { commandDispatcher -> commandDispatcher.sendCommand(SystemConfigSaveCommand(), false) }
								}
								.map { 0 }
								.observeOn(AndroidSchedulers.mainThread())
								.subscribeOn(Schedulers.io())
		}

}
