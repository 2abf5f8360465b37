/*
 * Builder for the identification node that passes only that name to CommandBuilder.
 */
package com.beldebex.knext.commands.command.complex

import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class IdentificationCommand : CommandBuilder("identification")
