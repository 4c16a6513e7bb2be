/*
 * Contract for recommended-game items exposing name, image URL, id and welfare text.
 */
package com.elmefen.btbox.myinterface;

public interface RecommendGameInterface {
    String getGameNameContent();

    String getImageUrlContent();

    String getGameIdContent();

    String getWelfareContent();
}
