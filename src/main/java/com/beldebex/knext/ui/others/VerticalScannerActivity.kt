/*
 * Uses the barcode library's capture screen unchanged, under its own activity name.
 */
package com.beldebex.knext.ui.others

import com.journeyapps.barcodescanner.CaptureActivity

class VerticalScannerActivity: CaptureActivity()
