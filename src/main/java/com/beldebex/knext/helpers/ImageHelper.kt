/*
 * Writes resized JPEG copies of images and renders QR codes as bitmaps. createResizedBitmap
 * resolves the URI to a file path through UriHelper and reads only the image bounds to work out
 * the target size. It then decodes with the power-of-two subsampling from calculateInSampleSize,
 * scales to the exact size and compresses to outputPath. Any failure along the way returns false,
 * and provideQr falls back to a blank bitmap when encoding fails.
 */
package com.beldebex.knext.helpers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.beldebex.knext.KNextApplication
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.min
import kotlin.math.roundToInt

object ImageHelper {
    fun createResizedBitmap(
        inputUri: Uri,
        outputPath: String?,
        maxSideSize: Int,
        quality: Int
    ): Boolean {
        val srcPath = UriHelper.getPath(KNextApplication.instance, inputUri) ?: return false

        val s: BufferedInputStream
        // Opening the stream first returns false early when the file is missing, before any
        // decoding.
        s = try {
            val f = FileInputStream(srcPath)
            BufferedInputStream(f)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return false
        }

        val options = BitmapFactory.Options()
        // With inJustDecodeBounds no pixels are decoded; only outWidth and outHeight are filled.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(srcPath, options)
        val scaleW = maxSideSize.toFloat() / options.outWidth
        val scaleH = maxSideSize.toFloat() / options.outHeight
        // The smaller ratio keeps the aspect ratio and makes the longer side equal maxSideSize.
        // For example, 4000x3000 with max 1000 gives scale 0.25, so the output is 1000x750. Images
        // smaller than maxSideSize are enlarged.
        val scale = min(scaleW.toDouble(), scaleH.toDouble()).toFloat()

        val width = (options.outWidth * scale).roundToInt()
        val height = (options.outHeight * scale).roundToInt()

        val decodeOptions = BitmapFactory.Options().apply {
            // Subsampling only reduces decode memory; the final size comes from createScaledBitmap
            // below.
            inSampleSize = calculateInSampleSize(options, maxSideSize, maxSideSize)
            inPreferredConfig = Bitmap.Config.RGB_565  //Display 16bpp
        }

        // use closes the input stream once decoding finishes.
        val bmp = s.use { BitmapFactory.decodeStream(it, null, decodeOptions) } ?: return false
        // Returns false if decoding returns null.
        val resizedBmp = Bitmap.createScaledBitmap(bmp, width, height, false)

        val outputFile: FileOutputStream
        try {
            outputFile = FileOutputStream(outputPath)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return false
        }
        // The compress result is not checked, so true means the output stream opened. quality is
        // the JPEG quality, from 0 to 100.
        resizedBmp.compress(Bitmap.CompressFormat.JPEG, quality, outputFile)
        try {
            outputFile.flush()
            outputFile.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Returns the largest power of two for which both halved dimensions, divided by it, still
     * exceed the request. For example, 4000x3000 with 1000 requested has halves 2000 and 1500; 1
     * passes, 2 gives 1000, which is not greater than 1000, so the result is 2 and the decode is
     * about 2000x1500.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int, reqHeight: Int
    ): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth

        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            // Both sides must exceed the request for the factor to double again.
            while ((halfHeight / inSampleSize) > reqHeight &&
                (halfWidth / inSampleSize) > reqWidth
            ) {
                inSampleSize *= 2
            }
        }

        return inSampleSize.also { options.inPreferredConfig = Bitmap.Config.RGB_565 }
    }

    /**
     * Encodes a square matrix of imageSize pixels and paints each cell black or white. The result
     * is scaled with filtering to dstWidth by dstHeight; note the parameters take height before
     * width. On WriterException it returns an ARGB_8888 bitmap of the target size with nothing
     * drawn.
     */
    fun provideQr(data: String?, dstHeight: Int, dstWidth: Int, imageSize: Int): Bitmap {
        return try {
            val result: BitMatrix

            result = QRCodeWriter()
                .encode(data, BarcodeFormat.QR_CODE, imageSize, imageSize, null)
            val bitmap =
                Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.RGB_565)
            // Calls setPixel once per pixel, imageSize squared times in all.
            for (x in 0 until imageSize) {
                for (y in 0 until imageSize) {
                    bitmap.setPixel(
                        x, y,
                        if (result[x, y]) Color.BLACK else Color.WHITE
                    )
                }
            }
            Bitmap.createScaledBitmap(bitmap, dstWidth, dstHeight, true)
        } catch (e: WriterException) {
            e.printStackTrace()
            Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888)
        }
    }
}
