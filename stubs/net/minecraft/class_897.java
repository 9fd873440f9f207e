// Stand-in for Minecraft's client EntityRenderer (class_897); nothing is drawn.
package net.minecraft;

public abstract class class_897<T extends class_1297> {}
