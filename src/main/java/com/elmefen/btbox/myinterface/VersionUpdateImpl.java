/*
 * Single-method contract that hands a URL string to bindService.
 */
package com.elmefen.btbox.myinterface;

public interface VersionUpdateImpl {
    void bindService(String url);
}
