/** Stand-in for the image picker's crop view (not served by a registry): only its crop style. */
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
