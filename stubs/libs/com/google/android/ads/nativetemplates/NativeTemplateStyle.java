/*
 * Stand-in for Google's native ad templates, a source module that no registry serves. It holds
 * no style, as the ads stand-in delivers no ad to show.
 */
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {

    private NativeTemplateStyle() {
    }

    public static class Builder {

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
