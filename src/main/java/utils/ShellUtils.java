package utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Runs commands in the device's root shell, su.
 */
public class ShellUtils {

    /**
     * True when su ran the command (lines separated by newlines) and exited with status 0.
     */
    public static boolean runCommand(String command) {
        return readCommandOutput(command) != null;
    }

    /**
     * The whole output of the command, trailing newline kept, or null when su fails or refuses.
     */
    public static String readCommandOutput(String command) {
        try {
            Process su = new ProcessBuilder("su").redirectErrorStream(true).start();
            try (OutputStream input = su.getOutputStream()) {
                input.write((command + "\n").getBytes());
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            InputStream stream = su.getInputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                output.write(buffer, 0, n);
            }
            return su.waitFor() == 0 ? output.toString() : null;
        } catch (IOException | InterruptedException e) {
            return null;
        }
    }

    /**
     * The device's own IPv4 address on its network, or null when it has none besides loopback.
     */
    public static String getLocalIp() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            return null;
        }
        return null;
    }
}
