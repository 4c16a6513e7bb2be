/*
 * Declares a payment result callback with a success method and a failure method, and nests
 * AppUtils, a set of static Android helpers. The helpers cover files, screen units, the keyboard,
 * launching a chat or a payment, storage permissions and TLS setup. They share no state apart from
 * the Gson that getGson creates lazily. For TLS, getX509TrustManager searches the array that
 * createTrustManagers builds from certificate streams. createKeyManagers separately builds
 * KeyManagers from a BKS keystore.
 */
package app.view;

import com.tbruyelle.rxpermissions2.RxPermissions;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.pay.alipay.PayPermissionConsumer;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elmefen.btbox.bean.WxPayBean;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Interface fields are implicitly public static final, so appUtils is a single AppUtils created
 * when the interface is initialized.
 */
public interface PayCallback {
    void onPaySuccess(String message, String extra);

    void onPayFailure(String message, String extra);

    /**
     * The helpers below, under the name some callers reach them by.
     */
    AppUtils appUtils = new AppUtils();

    public static final class AppUtils {
        /**
         * Stays null until the first getGson call, so read it through getGson rather than
         * directly.
         */
        public static Gson gson;
        public static com.google.gson.Gson helper;
        public static final AppUtils INSTANCE = new AppUtils();

        public static void copyToClipboard(Context context, String text) {
            ((ClipboardManager)context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text", text));
        }

        /**
         * Deletes depth first, because File.delete fails on a non-empty directory. It stops at the
         * first child that can't be removed and returns false, and whatever was already deleted
         * stays deleted.
         */
        public static boolean deleteRecursively(File file) {
            if (file != null && file.isDirectory()) {
                String[] childrenNames = file.list();
                // list returns null on an I/O error, and the directory is then left alone.
                if (childrenNames == null) {
                    return false;
                }

                for(int i = 0; i < childrenNames.length; ++i) {
                    if (!deleteRecursively(new File(file, childrenNames[i]))) {
                        return false;
                    }
                }
            }

            return file.delete();
        }

        /**
         * Adds 0.5 before the int cast to round to the nearest pixel: density 2.75 and 10 dp give
         * 27.5 + 0.5 = 28.0, so 28.
         */
        public static final int dpToPx(Context context, int dp) {
            Resources resources = context.getResources();
            return (int)(resources.getDisplayMetrics().density * (float)dp + (float)0.5);
        }

        public static int dp2px(Context context, int dp) {
            return dpToPx(context, dp);
        }

        public static void hideKeyboardFrom(Context context, View view) {
            hideKeyboard(context, view);
        }

        public static boolean deleteFolder(File file) {
            return deleteRecursively(file);
        }

        /**
         * Zero-pads to a width of two: 7 gives 07, 42 and 123 are unchanged, and -5 stays -5
         * because the sign fills the width.
         */
        public static String formatTwoDigits(int value) {
            String formatted = String.format("%02d", Integer.valueOf(value));
            return formatted;
        }

        /**
         * Recurses into subfolders and adds up file lengths. When listFiles returns null, as for a
         * plain file or an unreadable folder, the exception is logged and the sum so far is
         * returned, which is 0 at the top level.
         */
        public static long getFolderSize(File file) {
            long size = 0L;

            try {
                File[] files = file.listFiles();

                for(int i = 0; i < files.length; ++i) {
                    size += files[i].isDirectory() ? getFolderSize(files[i]) : files[i].length();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return size;
        }

        /**
         * Creates one Gson on first use. The second null check inside the lock stops a thread that
         * waited for the lock from replacing an instance another thread has just created.
         */
        public static Gson getGson() {
            if (gson == null) {
                synchronized(Gson.class) {
                    if (gson == null) {
                        gson = new Gson();
                    }
                }
            }

            return gson;
        }

        /**
         * Skipped when nothing has focus, because there is then no window token to use; flag 2 is
         * InputMethodManager.HIDE_NOT_ALWAYS.
         */
        public static void hideKeyboard(Activity activity) {
            if (activity.getCurrentFocus() != null) {
                ((InputMethodManager)activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
            }
        }

        public static void hideKeyboard(Context context, View view) {
            ((InputMethodManager)context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        /**
         * Shifts a negative remainder up by the divisor: -7 and 3 give -1, then 2, while 7 and 3
         * give 1. A divisor of 0 throws ArithmeticException.
         */
        public static final int floorMod(int dividend, int divisor) {
            int remainder = dividend % divisor;
            if (remainder < 0) {
                remainder += divisor;
            }

            return remainder;
        }

        /**
         * Scans the installed packages for the messaging client. Only when the client is present
         * does it open the chat URI, with qq appended as the uin value; otherwise it shows a short
         * toast. A null package list counts as not installed.
         */
        public static void openQqChat(Context context, String qq) {
            boolean installed = false;
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            if (packages != null) {
                for(int i = 0; i < packages.size(); ++i) {
                    String packageName = packages.get(i).packageName;
                    if (packageName.equals("com.tencent.mobileqq")) {
                        installed = true;
                        break;
                    }
                }
            }

            if (installed) {
                String chatUri = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(chatUri)));
            } else {
                Toast.makeText(context, (CharSequence)"\u8bf7\u5b89\u88c5\u6700\u65b0\u7248QQ\u5ba2\u6237\u7aef", Toast.LENGTH_SHORT).show();
            }

        }

        /**
         * Sends a PayReq built from the bean's fields, but only if WeChat is installed. When
         * sendReq returns true the method returns without a toast; a false result or a missing app
         * shows a short toast with a fixed message.
         */
        public static void payWithWechat(Context context, WxPayBean bean) {
            IWXAPI api = WXAPIFactory.createWXAPI(context, bean.getAppid(), true);
            String message;
            if (api.isWXAppInstalled()) {
                api.registerApp(bean.getAppid());
                PayReq request = new PayReq();
                request.appId = bean.getAppid();
                request.partnerId = bean.getPartnerid();
                request.prepayId = bean.getPrepayid();
                request.nonceStr = bean.getNoncestr();
                request.timeStamp = bean.getTimestamp();
                request.packageValue = bean.getPackageX();
                request.sign = bean.getSign();
                request.extData = "app data";
                if (api.sendReq(request)) {
                    return;
                }

                message = "签名失败";
            } else {
                message = "请安装最新版微信手机客户端";
            }

            Toast.makeText(context, (CharSequence)message, Toast.LENGTH_SHORT).show();
        }

        /**
         * Asks for both external-storage permissions through RxPermissions and hands the grant
         * result to PayPermissionConsumer. Here callback is app.pay.alipay.PayCallback, not the
         * interface above.
         */
        public static void requestStoragePermission(androidx.appcompat.app.AppCompatActivity activity, String target, app.pay.alipay.PayCallback callback) {
            (new RxPermissions(activity)).request(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}).subscribe(new PayPermissionConsumer(activity, target, callback));
        }

        /**
         * Opens a BKS keystore from stream with password, which also unlocks the private keys, and
         * returns the KeyManagers for the default algorithm. A null stream or password yields
         * null, and so does any exception, which is only logged.
         */
        public static KeyManager[] createKeyManagers(InputStream stream, String password) {
            if (stream != null && password != null) {
                try {
                    KeyStore keyStore = KeyStore.getInstance("BKS");
                    keyStore.load(stream, password.toCharArray());
                    String algorithm = KeyManagerFactory.getDefaultAlgorithm();
                    KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(algorithm);
                    keyManagerFactory.init(keyStore, password.toCharArray());
                    KeyManager[] keyManagers = keyManagerFactory.getKeyManagers();
                    return keyManagers;
                } catch (KeyStoreException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnrecoverableKeyException e) {
                    e.printStackTrace();
                } catch (CertificateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        /**
         * Builds an empty keystore of the default type and adds each certificate stream as an
         * entry. It returns TrustManagers that trust just those certificates. A null or empty
         * argument yields null, and so does any exception, after it is logged.
         */
        public static TrustManager[] createTrustManagers(InputStream... certificates) {
            if (certificates != null && certificates.length > 0) {
                try {
                    CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                    String keyStoreType = KeyStore.getDefaultType();
                    KeyStore keyStore = KeyStore.getInstance(keyStoreType);
                    keyStore.load(null);

                    int length = certificates.length;
                    int index = 0;

                    // alias advances together with index, so entries are named 0, 1, 2 in stream
                    // order; two streams give aliases 0 and 1.
                    for(int alias = 0; index < length; ++alias) {
                        InputStream certificate = certificates[index];
                        keyStore.setCertificateEntry(Integer.toString(alias), certificateFactory.generateCertificate(certificate));

                        if (certificate != null) {
                            try {
                                certificate.close();
                            } catch (IOException e) {
                            }
                        }

                        ++index;
                    }

                    String algorithm = TrustManagerFactory.getDefaultAlgorithm();
                    TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(algorithm);
                    trustManagerFactory.init(keyStore);
                    TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                    return trustManagers;
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (CertificateException e) {
                    e.printStackTrace();
                } catch (KeyStoreException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        /**
         * Returns the first X509TrustManager in the array, or null when there is none; a null
         * array throws at managers.length.
         */
        public static X509TrustManager getX509TrustManager(TrustManager[] managers) {
            TrustManager[] trustManagers = managers;
            int length = managers.length;

            for(int i = 0; i < length; ++i) {
                TrustManager manager = trustManagers[i];
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager)manager;
                }
            }

            return null;
        }
    }
}
