/*
 * Tracks the chosen cell of the 5x4 block selector and turns it into a 1-based block number.
 */
package org.c64.attitude.Pieces2.Selector

import java.awt.{Color, Graphics2D}

object Highlight extends Square {
  val odstep = 4
  var column = 0
  var row = 0

  def block = row * 5 + column + 1

  def select(x: Int, y: Int) {
    // A click at (82, 128) with a step of 36 gives column 2 and row 3, so block 3*5+2+1 = 18.
    val step = 32 + odstep
    column = x / step min 4
    row = y / step min 3
  }

  def draw(g: Graphics2D) {
    drawSquare(g, column, row, Color.YELLOW)
  }
}
