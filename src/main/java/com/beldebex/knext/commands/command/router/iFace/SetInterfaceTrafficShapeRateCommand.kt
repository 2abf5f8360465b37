/*
 * Builds an interface command that sets traffic shaping for the named interface, with one of two
 * shapes depending on whether a speed is given.
 */
package com.beldebex.knext.commands.command.router.iFace

import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class SetInterfaceTrafficShapeRateCommand(iFaceName: String, speed: Int?) : CommandBuilder("interface") {
    init {
        val commandBuilder: CommandBuilder = CommandBuilder(iFaceName)

        // A null speed adds traffic-shape with rate 100 plus addNoTrueParam; a given speed such as
        // 50 becomes traffic-shape rate 50.
        if (speed == null) {
            commandBuilder.addParams("traffic-shape",
                CommandBuilder().addParam("rate", 100),
                CommandBuilder().addNoTrueParam()
            )
        } else {
            commandBuilder.addCommand(CommandBuilder("traffic-shape").addParam("rate", speed))
        }

        this.addCommand(commandBuilder)
    }
}
