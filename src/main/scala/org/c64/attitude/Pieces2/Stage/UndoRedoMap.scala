/*
 * Records each BlockChanged from one block map, newest first, until switchOffReactions stops
 * listening.
 */
package org.c64.attitude.Pieces2.Stage

import scala.swing.Reactor

class UndoRedoMap(val blockMap: BlockMap) extends Reactor {
  var undoList: List[BlockChanged] = Nil

  listenTo(blockMap)
  reactions += {
    case change: BlockChanged => undoList = change :: undoList
  }

  def switchOffReactions() {
    deafTo(blockMap)
  }
}
