/*
 * Starts a fresh, unnamed stage: a 12-row, 20-column map of zeros, meaning empty cells, bound to
 * the given panel.
 */
package org.c64.attitude.Pieces2.Action

import scala.swing.Panel

import org.c64.attitude.Pieces2.Stage.{BlockMap, Data}

object FileNew {
  def apply(panel: Panel) {
    Data.makeCurrent(new Data(None, new BlockMap(Array.fill(12, 20)(0), panel)))
  }
}
