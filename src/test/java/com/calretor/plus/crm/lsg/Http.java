package com.calretor.plus.crm.lsg;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/** Reads a page as the app's web view would, through the JVM's proxy settings. */
final class Http {
    private Http() {
    }

    static String get(String url) {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        } catch (Exception e) {
            throw new AssertionError(url, e);
        }
    }
}
