/*
 * Records a login in the login file. It marks the user as the logged-in account and inserts or
 * updates that user's entry in the saved account list with the current time. The file is read,
 * decoded, changed, encoded and written back in one run.
 */
package app.image;

import com.google.gson.Gson;
import com.elmefen.btbox.bean.LoginFastBean;
import com.elmefen.btbox.bean.UserDaoBean;

import java.util.ArrayList;

public class SaveAccountTask implements Runnable {

    public final UserDaoBean user;

    public SaveAccountTask(UserDaoBean user) {
        this.user = user;
    }

    @Override
    public void run() {
        String fileContent = LoginFileStore.readLoginFile();
        Gson gson = new Gson();
        fileContent = LoginCodec.decode(fileContent);
        LoginFastBean bean = gson.fromJson(fileContent, LoginFastBean.class);
        // A missing or unreadable file starts a fresh bean, so the first login builds the file
        // content from scratch.
        if (bean == null) {
            bean = new LoginFastBean();
        }
        bean.setLoginId(user.getId());
        if (bean.getAccountList() == null) {
            bean.setAccountList(new ArrayList<>());
        }
        int index = -1;
        for (int i = 0; i < bean.getAccountList().size(); i++) {
            // An entry matches only when the user ID is not null. With a null ID nothing matches,
            // and a new entry is appended on every run.
            if (user.getId() != null && user.getId().equals(bean.getAccountList().get(i).getId())) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            LoginFastBean.LoginAccount account = new LoginFastBean.LoginAccount();
            account.setId(user.getId());
            account.setUsername(user.getUsername());
            account.setPwd(user.getPassword());
            account.setNickname(user.getNicename());
            // The login time is stored as the decimal string of System.currentTimeMillis().
            account.setLoginTime(System.currentTimeMillis() + "");
            bean.getAccountList().add(account);
        } else {
            // An existing entry keeps its position and ID; only the username, password, nickname
            // and login time are overwritten.
            bean.getAccountList().get(index).setUsername(user.getUsername());
            bean.getAccountList().get(index).setPwd(user.getPassword());
            bean.getAccountList().get(index).setNickname(user.getNicename());
            bean.getAccountList().get(index).setLoginTime(System.currentTimeMillis() + "");
        }
        String loginFile = gson.toJson(bean);
        loginFile = LoginCodec.encode(loginFile);
        LoginFileStore.writeLoginFile(loginFile);
    }
}
