/*
 * Dagger module whose only role is to include AssistedInject_AssistedModule's bindings.
 */
package com.beldebex.knext.dependencyInjection

import dagger.Module

@Module(includes = [AssistedInject_AssistedModule::class])
abstract class AssistedModule
