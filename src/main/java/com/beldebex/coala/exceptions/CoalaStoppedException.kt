package com.beldebex.coala.exceptions

/**
 * A message was to be sent while Coala is stopped, or Coala stopped before its reply came.
 */
class CoalaStoppedException : BaseCoalaThrowable("Coala is stopped")
