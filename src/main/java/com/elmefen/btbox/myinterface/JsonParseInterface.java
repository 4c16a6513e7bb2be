/*
 * Contract pairing JSON building from a Context with parsing a JSONObject back.
 */
package com.elmefen.btbox.myinterface;

import android.content.Context;

import org.json.JSONObject;

public interface JsonParseInterface {
    String getShotName();

    JSONObject buildJson(Context context);

    void parseJson(JSONObject jsonObject);
}
