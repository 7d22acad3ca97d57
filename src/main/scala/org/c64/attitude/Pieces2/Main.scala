/*
 * Entry point that calls LevelEditor.show(true) on the Swing event thread.
 */
package org.c64.attitude.Pieces2

import scala.swing.Swing

object Main {
  def main(args: Array[String]) {
    Swing.onEDT(LevelEditor.show(true))
  }
}
