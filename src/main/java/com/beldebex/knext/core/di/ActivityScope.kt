/*
 * Custom javax.inject scope annotation; bindings marked with it share one instance per scoped
 * component.
 */
package com.beldebex.knext.core.di

import javax.inject.Scope

@Scope
@Retention
annotation class ActivityScope
