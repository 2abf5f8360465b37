package com.beldebex.knext.commands.command.base.builder

import com.google.gson.JsonArray
import com.beldebex.knext.commands.command.CommandType
import java.util.LinkedList

/**
 * Command builder class
 */
open class MultiCommandBuilder() : BaseCommandBuilder() {
    /**
     * Runs before any secondary constructor body, so POST and "/rci/" are only defaults that those
     * constructors overwrite.
     */
    init{
        this.type=CommandType.POST
        this.req="/rci/"
    }
    constructor(type: CommandType):this(){
         this.type=type
    }
    constructor(req: String,type: CommandType):this(){
        this.type=type
        this.req=req

    }

    var commandsBuildersList: MutableList<CommandBuilder> = LinkedList()


    /**
     * Add from command Builder
     * @param commandBuilder - CommandBuilder
     * @return - MultiCommandBuilder for next setting
     */
    fun addCommand(commandBuilder: CommandBuilder): MultiCommandBuilder {
        commandsBuildersList.add(commandBuilder)
        return this
    }

    /**
     * Add from command Builder
     * @param commandBuilder - CommandBuilder
     * @return - MultiCommandBuilder for next setting
     */
    fun addCommand(commandBuilder: MultiCommandBuilder): MultiCommandBuilder {
        // Copies the other builder's children rather than nesting it, so its own req and type are
        // dropped; children added to it afterwards are not picked up.
        commandsBuildersList.addAll(commandBuilder.commandsBuildersList)
        return this
    }

    override fun build(): Command {
        return buildCommand()
    }

    /**
     * @return - Creates and returns a Command combining the json of all added commands into an array
     */
    private fun buildCommand(): Command {
        // An empty batch still produces a command, with an empty JSON array as its body.
        if (commandsBuildersList.size == 0) return Command(req,type, JsonArray())
        val array = JsonArray()
        for (builder in commandsBuildersList) {
            // Children are built only now, in insertion order.
            array.add(builder.build().commandJson)
        }
        return Command(req,type, array)
    }

}
