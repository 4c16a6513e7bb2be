/*
 * Reads and writes the single login file, login.txt, in a "vh" folder inside the app's files
 * directory. Writing creates the folder and the file when needed and replaces any earlier content.
 * Reading joins all lines and returns null on any failure; the account tasks then pass that result
 * to LoginCodec and Gson.
 */
package app.image;

import com.elmefen.btbox.base.AppApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class LoginFileStore {
    // In the app's own files folder: the saved accounts carry passwords, which other apps must not read.
    public static final String rootDir = AppApplication.instance.getFilesDir().getAbsolutePath() + "/vh/";

    // 写入登录数据到文件
    public static void writeLoginFile(String data) {
        FileOutputStream fos = null;
        try {
            File directory = new File(rootDir);
            if (!directory.exists()) {
                // 文件夹不存在，创建文件夹
                directory.mkdirs();
            }
            File file = new File(rootDir, "login.txt");
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileOutputStream without append mode truncates the file, so each write replaces the
            // whole content.
            fos = new FileOutputStream(file);

            // getBytes uses the platform default charset, which has to match the default used by
            // the reader's InputStreamReader.
            fos.write(data.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 读取登录文件，失败时返回 null
    public static String readLoginFile() {
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;

        try {
            fis = new FileInputStream(new File(rootDir, "login.txt"));
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                // readLine drops line breaks and none are added back, so "ab\ncd" on disk reads as
                // "abcd".
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            // Any error, including a missing file, is printed and then falls through to return
            // null.
            e.printStackTrace();
        } finally {
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
