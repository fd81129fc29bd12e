/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.melrotro.amote.robot.ef.haitiandi.adapter;

class Placeholder {}
