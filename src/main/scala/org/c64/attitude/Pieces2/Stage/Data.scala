/*
 * Pairs a stage's optional file name with its block map and installs a stage as the current one.
 * Loading reads space-separated integers line by line and requires every value to lie in 0 to 20.
 * Any error throws before the current stage changes.
 */
package org.c64.attitude.Pieces2.Stage

import scala.io.Source
import scala.swing.Panel

import org.c64.attitude.Pieces2.LevelEditor
import org.c64.attitude.Pieces2.GUI.MainWindow

class Data(val fileName: Option[String], val blockMap: BlockMap)

object Data {
  def apply(fileName: String, panel: Panel) {
    val source = Source.fromFile(fileName)
    // The file is closed even when parsing fails; a token that is not a number throws
    // NumberFormatException.
    val blocks = try source.getLines.map(_.trim.split(" +").map(_.toInt)).toArray finally source.close()
    require(blocks.flatten.forall(0 to 20 contains _))
    makeCurrent(new Data(Some(fileName), new BlockMap(blocks, panel)))
  }

  def makeCurrent(data: Data) {
    MainWindow.stage = Some(data)
    // Each installed stage gets its own UndoRedoMap.
    LevelEditor.updateUndoRedoMap(new UndoRedoMap(data.blockMap))
    data.blockMap.panel.repaint()
  }
}
