/*
 * Builds one POST that rewrites a router user's tags, password and home directory inside a node
 * named after the user, wraps that node in a user node, then adds a system configuration save.
 */
package com.beldebex.knext.commands.command.router.user

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.models.deviceControl.RouterUserInfo

class SaveUser(editableUser: RouterUserInfo, isEqOrHigh403: Boolean): MultiCommandBuilder(CommandType.POST) {

    init {

        // Inside with, this is the per-user node; it is attached to the batch only at the end,
        // once all its parts are set.
        with(CommandBuilder(editableUser.name)) {

            val tCommands: MutableList<CommandBuilder> = ArrayList()
            for (tag in editableUser.tags){
                // The no flag is the inverse of isChecked: a checked tag gives no=false, an
                // unchecked one gives no=true.
                tCommands.add(CommandBuilder()
                    .addParam("tag", tag.name)
                    .addParam("no", !tag.isChecked))
            }
            // Called even when tags is empty, in which case it receives an empty list.
            addParamsList("tag", tCommands)

            // An empty password adds nothing to the request.
            if (editableUser.password.isNotEmpty()) {
                // When true, the password is nested as password, plain, password; otherwise it is
                // a flat password parameter on the user node.
                if(isEqOrHigh403) {
                    addCommand(CommandBuilder("password")
                        .addCommand(CommandBuilder("plain")
                            .addParam("password", editableUser.password)))
                } else {
                    addParam("password", editableUser.password)
                }
            }

            // A null homeDir adds no home entry, an empty one adds home with no=true, and any
            // other value sets home directory.
            editableUser.homeDir?.let {
                if (it.isNotEmpty()) {
                    addCommand(CommandBuilder("home").addParam("directory", editableUser.homeDir))
                } else {
                    addCommand(CommandBuilder("home").addNoTrueParam())
                }
            }

            // this@SaveUser is needed because a bare addCommand inside with would resolve to the
            // user node's own method.
            this@SaveUser.addCommand(
                CommandBuilder("user")
                    .addCommand(this)
            )
        }

        addCommand(CommandBuilder("system")
            .addCommand(CommandBuilder("configuration")
                .addParam("save", true)
            )
        )
    }
}
