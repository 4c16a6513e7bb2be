/*
 * Sets a new password on the saved account whose ID equals the file's login ID, then writes the
 * file back.
 */
package app.image;

import com.google.gson.Gson;
import com.elmefen.btbox.bean.LoginFastBean;

public class UpdatePasswordTask implements Runnable {

    public final String password;

    public UpdatePasswordTask(String password) {
        this.password = password;
    }

    @Override
    public void run() {
        String fileContent = LoginFileStore.readLoginFile();
        Gson gson = new Gson();
        fileContent = LoginCodec.decode(fileContent);
        LoginFastBean bean = gson.fromJson(fileContent, LoginFastBean.class);
        if (bean == null) return;
        // With no parsed bean or no saved accounts, the file is left as it is.
        if (bean.getAccountList() == null || bean.getAccountList().isEmpty()) return;
        int index = -1;
        for (int i = 0; i < bean.getAccountList().size(); i++) {
            // A null login ID skips every entry, so index stays -1 and the file is rewritten with
            // the login ID still null.
            if (bean.getLoginId() == null) continue;
            if (bean.getLoginId().equals(bean.getAccountList().get(i).getId())) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            //没有登录的任何账号
            bean.setLoginId(null);
        } else {
            bean.getAccountList().get(index).setPwd(password);
        }
        String loginFile = gson.toJson(bean);
        loginFile = LoginCodec.encode(loginFile);
        LoginFileStore.writeLoginFile(loginFile);
    }
}
