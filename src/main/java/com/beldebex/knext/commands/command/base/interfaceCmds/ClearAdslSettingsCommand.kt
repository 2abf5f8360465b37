/*
 * Builds a batch of router commands that strips ADSL-related settings from the UsbDsl0 interface
 * and its child interfaces, then saves the configuration. The constructor does all the work:
 * clearCommand adds the clearing commands and saveCommand adds the save command after them. Each
 * clearing command is an InterfaceCommand wrapping a CommandBuilder named after the interface,
 * with nested CommandBuilders for the settings being turned off. Only the names of the passed
 * interfaces are read, to choose which children get extra commands.
 */
package com.beldebex.knext.commands.command.base.interfaceCmds

import com.beldebex.knext.commands.command.base.InterfaceCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.models.deviceControl.OneInterface

/**
 * The interfaces list is used only during construction and is not kept; an empty list still yields
 * the fixed UsbDsl0 commands and the save.
 */
class ClearAdslSettingsCommand(interfaces: List<OneInterface>) : MultiCommandBuilder() {

    init {
        // Clearing runs before saving, so the save command is added after every clear command.
        clearCommand(interfaces)
        saveCommand()
    }

    /**
     * Adds commands in a fixed sequence: unbind ping-check profiles, reset IP settings, drop the
     * description, drop ipvc on Pvc children, drop ip global, then drop olr.
     */
    private fun clearCommand(interfaces: List<OneInterface>) {
        //убираем привязку стандартному UsbDsl0 и дочерним к нему
        addCommand(InterfaceCommand().addCommand(
                CommandBuilder("UsbDsl0")
                        .addCommand(CommandBuilder("ping-check")
                                .addCommand(CommandBuilder("profile").addParam("no", true))))
        )

        // The list is scanned twice, here and again for Pvc children, so each kind of command
        // stays grouped instead of being interleaved per interface.
        interfaces.forEach {
            // This is a substring test, so UsbDsl0 itself and any name containing it, such as
            // UsbDsl0/Pvc1, get the profile unbinding; a listed UsbDsl0 receives it again after
            // the fixed command above.
            if (it.interfaceName.contains("UsbDsl0")) {
                //убираем привязку
                addCommand(
                        InterfaceCommand().addCommand(
                                CommandBuilder(it.interfaceName)
                                        .addCommand(CommandBuilder("ping-check")
                                                .addCommand(CommandBuilder("profile").addParam("no", true))
                                        )
                        )
                )
            }
        }

        //сбрасываем ip настройки интерфейса UsbDsl0
        addCommand(
                InterfaceCommand().addCommand(
                        CommandBuilder("UsbDsl0")
                                .addCommand(CommandBuilder("ip")
                                        .addCommand(CommandBuilder("address")
                                                .addParam("no", true)
                                                .addParam("dhcp", true)
                                        )
                                        .addParam("name-server", false)
                                        .addCommand(CommandBuilder("gateway")
                                                .addParam("no", true)
                                        )
                                        .addCommand(CommandBuilder("mtu")
                                                .addParam("no", true)
                                        )
                                        .addCommand(CommandBuilder("tcp")
                                                .addCommand(CommandBuilder("adjust-mss")
                                                        .addParam("no", true))
                                        )
                                        .addCommand(CommandBuilder("adjust-ttl")
                                                .addParam("inc", true)
                                                .addParam("value", 1)
                                        )
                                )
                        )
        )

        //удаляем дескрипшн в UsbDsl0
        addCommand(
                InterfaceCommand().addCommand(
                        CommandBuilder("UsbDsl0").addCommand(
                                CommandBuilder("description").addParam("no", true)
                        ))
        )

        //убираем ipvc у дочерних Pvc интерфейсов UsbDsl0
        interfaces.forEach {
            // This filter is narrower than the earlier one: UsbDsl0/Pvc3 matches, while UsbDsl0
            // alone does not.
            if (it.interfaceName.contains("UsbDsl0/Pvc")) {
                addCommand(
                        InterfaceCommand().addCommand(
                                CommandBuilder(it.interfaceName)
                                        .addCommand(CommandBuilder("ipvc").addParam("no", true))
                        )
                )
            }
        }

        //убираем ip global у интерфейса UsbDsl0
        addCommand(
                InterfaceCommand()
                        .addCommand(
                                CommandBuilder("UsbDsl0")
                                        .addCommand(
                                                CommandBuilder("ip")
                                                        .addCommand(
                                                                CommandBuilder("global")
                                                                        .addParam("no", true)
                                                        )
                                        )
                        )
        )

        //удаляем olr настройку в UsbDsl0
        addCommand(
                InterfaceCommand()
                        .addCommand(
                                CommandBuilder("UsbDsl0")
                                        .addCommand(CommandBuilder("olr").addParam("no", true))
                        )
        )
    }

    /**
     * Nests a save parameter under system configuration, without the interface wrapper used by the
     * clearing commands.
     */
    private fun saveCommand() {
        addCommand(CommandBuilder("system").addCommand(CommandBuilder("configuration").addParam("save", true)))
    }
}
