/*
 * Computes, at application start, a single static certification flag that every gated activity
 * reads through isCertified. checkCertificate passes only when the app matches one of two
 * signing-certificate fingerprints through SignatureVerifier and two string resources equal exact
 * expected texts. Reflection exceptions from the helpers are rethrown unchecked, which makes
 * application startup fail.
 */
package com.zendano.sinetoolbox;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;

import util.ContextUtils;
import util.SignatureVerifier;
import util.SystemUtils;

public class MoyeAPP extends Application {

    /**
     * Stays false until onCreate assigns it.
     */
    public static boolean certified;

    public static boolean isCertified() {
        return certified;
    }

    public boolean checkCertificate(){
        try {
            Context currentContext = ContextUtils.getCurrentApplication();
            // signing certificate fingerprints accepted for this app
            SignatureVerifier localSigner = new SignatureVerifier(currentContext,"D9:13:F6:7E:7E:E8:59:C1:2D:07:FB:2E:72:0B:96:CE:AE:2E:11:99");
            SignatureVerifier webSigner = new SignatureVerifier(currentContext,"A2:64:7E:F2:AD:7D:41:7A:A2:3A:DE:BD:6F:CE:1A:32:C2:6C:3A:62");
            SystemUtils outputTool = new SystemUtils();
            // The || lets either certificate pass. The && makes an edited developer or contact
            // string fail the check even when the signature is valid.
            return (localSigner.verify() || webSigner.verify()) &&
                    currentContext.getResources().getString(R$string.app_developer).equals("B站：@--Example Author--\nUID：100000000") &&
                    currentContext.getResources().getString(R$string.app_cib).equals("Example Studio\nQQ群：100000000");
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException |
                 NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        certified = checkCertificate();
    }
}
