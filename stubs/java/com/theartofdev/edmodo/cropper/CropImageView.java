// Stand-in for Android-Image-Cropper 2.8 (com.theartofdev.edmodo.cropper, not served): hands on to
// the served com.canhub.cropper.
package com.theartofdev.edmodo.cropper;

/** The old cropper's options that the app sets, named as there. */
public class CropImageView {
    /** When the crop window shows its guidelines; the same values as com.canhub.cropper's. */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}
