/*
 * Holds no members, and its private constructor keeps it from being instantiated.
 */
package fi.eldelin.fuugo.library.utils;

public class ErrorCodes {

  private ErrorCodes(){
    // prevent instantiation
  }

}
