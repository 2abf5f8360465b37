/*
 * GET to the fixed tags path; the empty command name means Command sends only the bare params
 * object, not one wrapped under a name.
 */
package com.beldebex.knext.commands.command.base

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class GetTags : CommandBuilder("", "/rci/show/tags", CommandType.GET)
