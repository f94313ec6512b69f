/*
 * Declares an empty style class with an empty nested Builder.
 */
package com.obvabex.dailytodonotes.ads;

public class NativeTemplateStyle {



    public static class Builder{
    }
}
