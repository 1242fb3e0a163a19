package com.belvodor;

/**
 * Holds a part of mycreation.basePath. The part is not given here.
 */
public class Icon_Studio_G {
    public static String keyPart = "";
}
