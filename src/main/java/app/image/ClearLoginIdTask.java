/*
 * Clears the logged-in account ID in the login file and keeps the saved account list: read,
 * decode, parse, null the ID, re-encode and write back.
 */
package app.image;

import com.google.gson.Gson;
import com.elmefen.btbox.bean.LoginFastBean;

// 清除登录ID的任务
public class ClearLoginIdTask implements Runnable {
    @Override
    public void run() {
        String fileContent = LoginFileStore.readLoginFile();
        Gson gson = new Gson();
        fileContent = LoginCodec.decode(fileContent);
        LoginFastBean bean = gson.fromJson(fileContent, LoginFastBean.class);
        // Gson returns null for null or empty JSON, and in that case the file is left untouched.
        if (bean == null)
            return;
        bean.setLoginId(null);
        String loginFile = gson.toJson(bean);
        loginFile = LoginCodec.encode(loginFile);
        LoginFileStore.writeLoginFile(loginFile);
    }
}
