/*
 * Checks two table builders: a pair table gives one row per pair in order, and a layout table
 * encodes and aligns each column's values by their type.
 */
package no.telrito.html.table

import org.junit.Assert.*
import org.junit.Test

class TableTest:
  @Test def pairTableHasARowPerPairInOrder(): Unit =
    val rows = HtmlPairTable(List("a" -> "1", "b" -> "2")).toHtmlTable \\ "tr"
    assertEquals(List(List("a", "1"), List("b", "2")), rows.map(r => (r \ "td").map(_.text).toList))

  @Test def layoutTableEncodesAndAlignsEachColumn(): Unit =
    object Layout extends HtmlTableLayout[(String, Int)]:
      val columns = List(Column(4)("Name", _._1), Column("Count", _._2))
    val table = Layout.toHtmlTable(List("x" -> 1, "y" -> 22))
    val headers = table \\ "th"
    assertEquals(List("Name", "Count"), headers.map(_.text))
    // Only a column built with a width gets a width style, in em, so 4 becomes 4.0em.
    assertEquals(List(true, false), headers.map(h => (h \@ "style").contains("width: 4.0em")))
    val rows = (table \\ "tbody" \ "tr").map(_ \ "td")
    assertEquals(List(List("x", "1"), List("y", "22")), rows.map(_.map(_.text).toList))
    assertTrue(rows.forall(r => (r.head \@ "style").contains("text-align: left") && (r(1) \@ "style").contains("text-align: right")))
