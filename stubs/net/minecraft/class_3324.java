// Stand-in for Minecraft's PlayerManager (class_3324): broadcasts are printed.
package net.minecraft;

public class class_3324 {
    public void method_43514(class_2561 message, boolean overlay) { System.out.println("[Broadcast] " + message.getString()); }
}
