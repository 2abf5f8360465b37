/*
 * Reuses the barcode capture activity unchanged, adding no behaviour of its own.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.scanner

import com.journeyapps.barcodescanner.CaptureActivity

class VerticalScannerActivity : CaptureActivity()
