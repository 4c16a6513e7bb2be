package app.image;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Codec of the saved-accounts file (LoginFileStore): the JSON is stored as Base64 of its UTF-8
 * bytes. A missing file (null) decodes to null.
 */
public class LoginCodec {

    public static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String content) {
        if (content == null) {
            return null;
        }
        return new String(Base64.decode(content, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
