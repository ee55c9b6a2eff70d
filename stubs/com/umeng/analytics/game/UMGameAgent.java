// Stand-in for Umeng's game statistics (com.umeng.analytics.game; the game module is not served by a registry).
// Game statistics go to Umeng's server only: none is reached here.
package com.umeng.analytics.game;

public class UMGameAgent {

    public static void startLevel(String level) {
    }

    public static void finishLevel(String level) {
    }

    public static void failLevel(String level) {
    }

    public static void setPlayerLevel(int level) {
    }

    public static void pay(double money, double coin, int source) {
    }

    public static void pay(double money, String item, int amount, double price, int source) {
    }

    public static void buy(String item, int amount, double price) {
    }

    public static void use(String item, int amount, double price) {
    }

    public static void bonus(double coin, int source) {
    }

    public static void bonus(String item, int amount, double price, int source) {
    }
}
