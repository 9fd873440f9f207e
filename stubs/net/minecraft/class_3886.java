// Stand-in for Minecraft's client ZombieEntityRenderer (class_3886); nothing is drawn.
package net.minecraft;

public class class_3886 extends class_897<class_1642> {
    public class_3886(class_5617.class_5618 context) {}
}
