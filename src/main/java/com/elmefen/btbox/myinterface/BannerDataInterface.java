/*
 * Contract for banner items: a game id and a URL, as text.
 */
package com.elmefen.btbox.myinterface;

public interface BannerDataInterface {
    String getGameIdContent();

    String getUrlContent();
}
