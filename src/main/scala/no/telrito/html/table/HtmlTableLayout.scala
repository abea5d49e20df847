package no.telrito.html.table

import no.telrito.text.Alignment.*
import no.telrito.text.{Align, TextEncoder}

import scala.collection.*
import scala.xml.Elem

abstract class HtmlTableLayout[A]:

  val columns: List[Column[?]]

  case class Column[B](label: String, f: A => B, relWidth: Option[Double])(using textEncoder: TextEncoder[B])(using align: Align[B]):
    def encode(x: A): String = textEncoder.encode(f(x))
    val textAlign: String =
      align.alignment match
        case Left   => "left"
        case Center => "center"
        case Right  => "right"

  object Column:
    def apply[B](label: String, f: A => B)(using textEncoder: TextEncoder[B], align: Align[B]): Column[B] =
      Column(label, f, None)
    def apply[B](relWidth: Double)(label: String, f: A => B)(using textEncoder: TextEncoder[B], align: Align[B]): Column[B] =
      Column(label, f, Some(relWidth))

  def toHtmlTable(xs: Iterable[A]): Elem =
    <table style="border: 1px solid black; border-collapse: collapse;">
      <thead>
        <tr>
          {
            for column <- columns yield
              val styles =
                column.relWidth.map(w => s"width: ${ w }em") ::
                  Some("border: 1px solid black") ::
                  Some("padding: 1em") ::
                  Nil
              <th style={ styles.flatten.mkString("; ") }>{ column.label }</th>
          }
        </tr>
      </thead>
      <tbody>
        {
          for x <- xs yield
            <tr>
              {
                for column <- columns yield
                  val styles = Some(s"text-align: ${ column.textAlign }") :: Some("border: 1px solid black") :: Some("padding: 1em") :: Nil
                  <td style={ styles.flatten.mkString("; ") }>{ column.encode(x) }</td>
              }
            </tr>
        }
      </tbody>
    </table>
