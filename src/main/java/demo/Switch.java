/*
 * Static boolean flags, all false until assigned, readable and writable from anywhere.
 */
package demo;

// Global feature switches
public class Switch {
    public static boolean open1 = false;
    public static boolean msg = false;
    public static boolean gxhd = false;
    public static boolean wwcp =false;
    public static boolean tsjm = false;
}
