/*
 * Stand-in for the native ad templates (a sample project, not a served package): a template's
 * style. The default builder sets none.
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
