/*
 * A type with no fields; HTDvideofileSet uses it as its tag element type.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

public class HTDtags {

}
