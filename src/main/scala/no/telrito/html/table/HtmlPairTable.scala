package no.telrito.html.table

import scala.collection.*
import scala.xml.Elem

class HtmlPairTable(data: Iterable[(String, String)]):

  def toHtmlTable: Elem =
    <table style="border: 1px solid black; border-collapse: collapse;">
      <tbody>
        {
          for (key, value) <- data yield
            <tr>
              <td style="font-weight: bold; border: 1px solid black; padding: 1em;">{key}</td>
              <td style="border: 1px solid black; padding: 1em;">{value}</td>
            </tr>
        }
      </tbody>
    </table>
