/*
 * Holds four optional settings for resetting a trace processor and converts them to and from the
 * protobuf wire format with Wire. Callers build an immutable instance through the constructor or
 * copy. ADAPTER's encode methods write each set field under its tag, and decode reads tags into
 * local variables before building a new instance. Tags the adapter does not recognise are kept as
 * raw bytes in unknownFields, so decoding and then re-encoding preserves them. equals and hashCode
 * cover the four fields plus unknownFields, while toString shows only the four fields.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Every field is nullable, and null means absent: encode and encodedSize skip it, and toString
 * leaves it out.
 */
class ResetTraceProcessorArgs(
  drop_track_event_data_before: DropTrackEventDataBefore? = null,
  ingest_ftrace_in_raw_table: Boolean? = null,
  analyze_trace_proto_content: Boolean? = null,
  ftrace_drop_until_all_cpus_valid: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ResetTraceProcessorArgs, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "perfetto.protos.ResetTraceProcessorArgs${'$'}DropTrackEventDataBefore#ADAPTER",
    schemaIndex = 0
  )
  val drop_track_event_data_before: DropTrackEventDataBefore? =
      drop_track_event_data_before

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 1
  )
  val ingest_ftrace_in_raw_table: Boolean? = ingest_ftrace_in_raw_table

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 2
  )
  val analyze_trace_proto_content: Boolean? = analyze_trace_proto_content

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 3
  )
  val ftrace_drop_until_all_cpus_valid: Boolean? =
      ftrace_drop_until_all_cpus_valid

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, and the HIDDEN level keeps Kotlin source from calling it; Kotlin callers change
   * values through copy instead.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ResetTraceProcessorArgs) return false
    // unknownFields is compared too, so two instances with equal known fields but different
    // preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (drop_track_event_data_before != other.drop_track_event_data_before) return false
    if (ingest_ftrace_in_raw_table != other.ingest_ftrace_in_raw_table) return false
    if (analyze_trace_proto_content != other.analyze_trace_proto_content) return false
    if (ftrace_drop_until_all_cpus_valid != other.ftrace_drop_until_all_cpus_valid) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed; a hash that really comes
    // out as 0 is simply recomputed on the next call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0; with
      // every field null the result is unknownFields.hashCode() times 37 to the fourth power.
      result = result * 37 + (drop_track_event_data_before?.hashCode() ?: 0)
      result = result * 37 + (ingest_ftrace_in_raw_table?.hashCode() ?: 0)
      result = result * 37 + (analyze_trace_proto_content?.hashCode() ?: 0)
      result = result * 37 + (ftrace_drop_until_all_cpus_valid?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null fields are listed, so an instance with nothing set prints
    // ResetTraceProcessorArgs{}; unknownFields never appears.
    val result = mutableListOf<String>()
    if (drop_track_event_data_before != null) result +=
        """drop_track_event_data_before=$drop_track_event_data_before"""
    if (ingest_ftrace_in_raw_table != null) result +=
        """ingest_ftrace_in_raw_table=$ingest_ftrace_in_raw_table"""
    if (analyze_trace_proto_content != null) result +=
        """analyze_trace_proto_content=$analyze_trace_proto_content"""
    if (ftrace_drop_until_all_cpus_valid != null) result +=
        """ftrace_drop_until_all_cpus_valid=$ftrace_drop_until_all_cpus_valid"""
    return result.joinToString(prefix = "ResetTraceProcessorArgs{", separator =
        ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(ingest_ftrace_in_raw_table = true)
   * changes only that field and keeps unknownFields.
   */
  fun copy(
    drop_track_event_data_before: DropTrackEventDataBefore? =
        this.drop_track_event_data_before,
    ingest_ftrace_in_raw_table: Boolean? = this.ingest_ftrace_in_raw_table,
    analyze_trace_proto_content: Boolean? = this.analyze_trace_proto_content,
    ftrace_drop_until_all_cpus_valid: Boolean? = this.ftrace_drop_until_all_cpus_valid,
    unknownFields: ByteString = this.unknownFields
  ): ResetTraceProcessorArgs = ResetTraceProcessorArgs(drop_track_event_data_before,
      ingest_ftrace_in_raw_table, analyze_trace_proto_content,
      ftrace_drop_until_all_cpus_valid, unknownFields)

  /**
   * Each constant's value is the integer written on the wire, so these numbers must match the
   * schema.
   */
  enum class DropTrackEventDataBefore(
    override val `value`: Int
  ) : WireEnum {
    NO_DROP(0),
    TRACK_EVENT_RANGE_OF_INTEREST(1)
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DropTrackEventDataBefore> =
          object : EnumAdapter<DropTrackEventDataBefore>(
            DropTrackEventDataBefore::class,
            Syntax.PROTO_2,
            NO_DROP
          ) {
            // Delegates to the companion's fromValue. A null result makes the adapter's decode
            // throw EnumConstantNotFoundException, which the message decode catches.
            override fun fromValue(`value`: Int): DropTrackEventDataBefore? =
                DropTrackEventDataBefore.fromValue(value)
          }

      @JvmStatic
      fun fromValue(`value`: Int): DropTrackEventDataBefore? = when (value) {
        0 -> NO_DROP
        1 -> TRACK_EVENT_RANGE_OF_INTEREST
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ResetTraceProcessorArgs> = object :
        ProtoAdapter<ResetTraceProcessorArgs>(
      FieldEncoding.LENGTH_DELIMITED, 
      ResetTraceProcessorArgs::class, 
      "type.googleapis.com/perfetto.protos.ResetTraceProcessorArgs", 
      Syntax.PROTO_2, 
      null, 
      "protos/perfetto/trace_processor/trace_processor.proto"
    ) {
      override fun encodedSize(value: ResetTraceProcessorArgs): Int {
        // Starts from the raw length of the preserved unknown bytes; encodedSizeWithTag adds 0 for
        // a null field. For example, with only ingest_ftrace_in_raw_table = true set, the size is
        // 2: one key byte for tag 2 and one value byte.
        var size = value.unknownFields.size
        size += DropTrackEventDataBefore.ADAPTER.encodedSizeWithTag(1, value.drop_track_event_data_before)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.ingest_ftrace_in_raw_table)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.analyze_trace_proto_content)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.ftrace_drop_until_all_cpus_valid)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ResetTraceProcessorArgs) {
        // Writes fields in tag order 1 to 4 and appends the unknown bytes last.
        DropTrackEventDataBefore.ADAPTER.encodeWithTag(writer, 1,
            value.drop_track_event_data_before)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.ingest_ftrace_in_raw_table)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.analyze_trace_proto_content)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.ftrace_drop_until_all_cpus_valid)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ResetTraceProcessorArgs) {
        // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
        // to give the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.ftrace_drop_until_all_cpus_valid)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.analyze_trace_proto_content)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.ingest_ftrace_in_raw_table)
        DropTrackEventDataBefore.ADAPTER.encodeWithTag(writer, 1,
            value.drop_track_event_data_before)
      }

      override fun decode(reader: ProtoReader): ResetTraceProcessorArgs {
        // Each local starts as null, so a tag that never appears stays null; if a tag repeats, the
        // last value wins.
        var drop_track_event_data_before: DropTrackEventDataBefore? = null
        var ingest_ftrace_in_raw_table: Boolean? = null
        var analyze_trace_proto_content: Boolean? = null
        var ftrace_drop_until_all_cpus_valid: Boolean? = null
        // forEachTag returns the bytes gathered by addUnknownField and readUnknownField, and they
        // become the new instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              drop_track_event_data_before =
                  DropTrackEventDataBefore.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number outside 0..1 is kept as an unknown varint under tag 1 so that it is
              // written back on re-encode. The field itself keeps whatever it held before, null if
              // nothing.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> ingest_ftrace_in_raw_table = ProtoAdapter.BOOL.decode(reader)
            3 -> analyze_trace_proto_content = ProtoAdapter.BOOL.decode(reader)
            4 -> ftrace_drop_until_all_cpus_valid = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ResetTraceProcessorArgs(
          drop_track_event_data_before = drop_track_event_data_before,
          ingest_ftrace_in_raw_table = ingest_ftrace_in_raw_table,
          analyze_trace_proto_content = analyze_trace_proto_content,
          ftrace_drop_until_all_cpus_valid = ftrace_drop_until_all_cpus_valid,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so every field is kept and only unknown fields are dropped.
      override fun redact(value: ResetTraceProcessorArgs): ResetTraceProcessorArgs =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * A fixed serialVersionUID, used by Java serialization of instances.
     */
    private const val serialVersionUID: Long = 0L
  }
}
