/*
 * Defines the protobuf message that carries each trace processor RPC, along with its method enum
 * and the adapter that converts it to and from the wire format. A message has a sequence number,
 * an optional fatal error string, at most one method tag, and at most one argument or result
 * payload. The constructor enforces the two "at most one" groups, so every path that builds a
 * message goes through the same checks. These paths are direct construction, copy, decode and
 * redact. Encoding and size calculation handle fields in one fixed order, and the reverse writer
 * visits the same fields in exactly the opposite order.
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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Holds either a request or a response. The "type" group marks the direction with a method enum,
 * and the "args" group holds the single payload for that direction. Unknown tags seen while
 * decoding are kept in unknownFields, so they survive a round trip.
 */
class TraceProcessorRpc(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 0,
  )
  val seq: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  val fatal_error: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "perfetto.protos.TraceProcessorRpc${'$'}TraceProcessorMethod#ADAPTER",
    oneofName = "type",
    schemaIndex = 2,
  )
  val request: TraceProcessorMethod? = null,
  @field:WireField(
    tag = 3,
    adapter = "perfetto.protos.TraceProcessorRpc${'$'}TraceProcessorMethod#ADAPTER",
    oneofName = "type",
    schemaIndex = 3,
  )
  val response: TraceProcessorMethod? = null,
  @field:WireField(
    tag = 4,
    adapter = "perfetto.protos.TraceProcessorRpc${'$'}TraceProcessorMethod#ADAPTER",
    oneofName = "type",
    schemaIndex = 4,
  )
  val invalid_request: TraceProcessorMethod? = null,
  @field:WireField(
    tag = 101,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    oneofName = "args",
    schemaIndex = 5,
  )
  val append_trace_data: ByteString? = null,
  @field:WireField(
    tag = 103,
    adapter = "perfetto.protos.QueryArgs#ADAPTER",
    oneofName = "args",
    schemaIndex = 6,
  )
  val query_args: QueryArgs? = null,
  @field:WireField(
    tag = 105,
    adapter = "perfetto.protos.ComputeMetricArgs#ADAPTER",
    oneofName = "args",
    schemaIndex = 7,
  )
  val compute_metric_args: ComputeMetricArgs? = null,
  @field:WireField(
    tag = 106,
    adapter = "perfetto.protos.EnableMetatraceArgs#ADAPTER",
    oneofName = "args",
    schemaIndex = 8,
  )
  val enable_metatrace_args: EnableMetatraceArgs? = null,
  @field:WireField(
    tag = 107,
    adapter = "perfetto.protos.ResetTraceProcessorArgs#ADAPTER",
    oneofName = "args",
    schemaIndex = 9,
  )
  val reset_trace_processor_args: ResetTraceProcessorArgs? = null,
  @field:WireField(
    tag = 201,
    adapter = "perfetto.protos.AppendTraceDataResult#ADAPTER",
    oneofName = "args",
    schemaIndex = 10,
  )
  val append_result: AppendTraceDataResult? = null,
  @field:WireField(
    tag = 203,
    adapter = "perfetto.protos.QueryResult#ADAPTER",
    oneofName = "args",
    schemaIndex = 11,
  )
  val query_result: QueryResult? = null,
  @field:WireField(
    tag = 205,
    adapter = "perfetto.protos.ComputeMetricResult#ADAPTER",
    oneofName = "args",
    schemaIndex = 12,
  )
  val metric_result: ComputeMetricResult? = null,
  @field:WireField(
    tag = 206,
    adapter = "perfetto.protos.DescriptorSet#ADAPTER",
    oneofName = "args",
    schemaIndex = 13,
  )
  val metric_descriptors: DescriptorSet? = null,
  @field:WireField(
    tag = 209,
    adapter = "perfetto.protos.DisableAndReadMetatraceResult#ADAPTER",
    oneofName = "args",
    schemaIndex = 14,
  )
  val metatrace: DisableAndReadMetatraceResult? = null,
  @field:WireField(
    tag = 210,
    adapter = "perfetto.protos.StatusResult#ADAPTER",
    oneofName = "args",
    schemaIndex = 15,
  )
  val status: StatusResult? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TraceProcessorRpc, Nothing>(ADAPTER, unknownFields) {
  // Every construction runs this block, including copy, decode and redact. Code that builds a
  // message with two members of the same group set fails here rather than producing an ambiguous
  // message.
  init {
    // The "type" group may have at most one member set. For example, passing both request =
    // TPM_QUERY_STREAMING and response = TPM_QUERY_STREAMING makes require throw
    // IllegalArgumentException. Passing none of them is allowed.
    require(countNonNull(request, response, invalid_request) <= 1) {
      "At most one of request, response, invalid_request may be non-null"
    }
    // The eleven members of the "args" group share the same rule. A message may carry query_args
    // or query_result, for example, but not both, and it may carry no payload at all.
    require(countNonNull(append_trace_data, query_args, compute_metric_args, enable_metatrace_args,
        reset_trace_processor_args, append_result, query_result, metric_result, metric_descriptors,
        metatrace, status) <= 1) {
      "At most one of append_trace_data, query_args, compute_metric_args, enable_metatrace_args, reset_trace_processor_args, append_result, query_result, metric_result, metric_descriptors, metatrace, status may be non-null"
    }
  }

  // Lists each value as its wire integer. The numbers are not contiguous because no constant has
  // value 4, so 4 decodes like any other unknown value.
  enum class TraceProcessorMethod(
    override val `value`: Int,
  ) : WireEnum {
    TPM_UNSPECIFIED(0),
    TPM_APPEND_TRACE_DATA(1),
    TPM_FINALIZE_TRACE_DATA(2),
    TPM_QUERY_STREAMING(3),
    TPM_COMPUTE_METRIC(5),
    TPM_GET_METRIC_DESCRIPTORS(6),
    TPM_RESTORE_INITIAL_TABLES(7),
    TPM_ENABLE_METATRACE(8),
    TPM_DISABLE_AND_READ_METATRACE(9),
    TPM_GET_STATUS(10),
    TPM_RESET_TRACE_PROCESSOR(11),
    ;

    companion object {
      /**
       * Reads and writes the enum as a proto2 varint, with TPM_UNSPECIFIED given to the base
       * adapter as the zero constant.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<TraceProcessorMethod> = object : EnumAdapter<TraceProcessorMethod>(
          TraceProcessorMethod::class,
          Syntax.PROTO_2,
          TPM_UNSPECIFIED
      ) {
        // Lookup goes through the companion's fromValue, so the when table below is the only
        // mapping from integer to constant. A new constant must be added both to the list above
        // and to that table.
        override fun fromValue(`value`: Int): TraceProcessorMethod? = TraceProcessorMethod.fromValue(value)
      }
      /**
       * Returns null for any integer not in the table, such as 4, 12 or a negative number. The
       * adapter then signals EnumConstantNotFoundException, which the message decoder catches.
       */
      @JvmStatic
      fun fromValue(`value`: Int): TraceProcessorMethod? = when(value) {
        0 -> TPM_UNSPECIFIED
        1 -> TPM_APPEND_TRACE_DATA
        2 -> TPM_FINALIZE_TRACE_DATA
        3 -> TPM_QUERY_STREAMING
        5 -> TPM_COMPUTE_METRIC
        6 -> TPM_GET_METRIC_DESCRIPTORS
        7 -> TPM_RESTORE_INITIAL_TABLES
        8 -> TPM_ENABLE_METATRACE
        9 -> TPM_DISABLE_AND_READ_METATRACE
        10 -> TPM_GET_STATUS
        11 -> TPM_RESET_TRACE_PROCESSOR
        else -> null
      }

    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, and the HIDDEN level keeps Kotlin callers from seeing it. Kotlin code creates
  // modified messages with copy instead.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two messages are equal only if their unknownFields bytes and all sixteen declared fields
  // match. A decoded message that carried an extra unknown tag is therefore unequal to one built
  // directly with the same declared values.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TraceProcessorRpc) return false
    if (unknownFields != other.unknownFields) return false
    if (seq != other.seq) return false
    if (fatal_error != other.fatal_error) return false
    if (request != other.request) return false
    if (response != other.response) return false
    if (invalid_request != other.invalid_request) return false
    if (append_trace_data != other.append_trace_data) return false
    if (query_args != other.query_args) return false
    if (compute_metric_args != other.compute_metric_args) return false
    if (enable_metatrace_args != other.enable_metatrace_args) return false
    if (reset_trace_processor_args != other.reset_trace_processor_args) return false
    if (append_result != other.append_result) return false
    if (query_result != other.query_result) return false
    if (metric_result != other.metric_result) return false
    if (metric_descriptors != other.metric_descriptors) return false
    if (metatrace != other.metatrace) return false
    if (status != other.status) return false
    return true
  }

  override fun hashCode(): Int {
    // The hashCode property from the base class caches the result, and 0 means it has not been
    // computed yet. A message whose folded hash really is 0 gets recomputed on every call, but the
    // answer is still correct.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // counting as 0. For example, if the running value is h and seq is 5L, the step gives h*37 +
      // 5. This step order must stay consistent with equals.
      result = result * 37 + (seq?.hashCode() ?: 0)
      result = result * 37 + (fatal_error?.hashCode() ?: 0)
      result = result * 37 + (request?.hashCode() ?: 0)
      result = result * 37 + (response?.hashCode() ?: 0)
      result = result * 37 + (invalid_request?.hashCode() ?: 0)
      result = result * 37 + (append_trace_data?.hashCode() ?: 0)
      result = result * 37 + (query_args?.hashCode() ?: 0)
      result = result * 37 + (compute_metric_args?.hashCode() ?: 0)
      result = result * 37 + (enable_metatrace_args?.hashCode() ?: 0)
      result = result * 37 + (reset_trace_processor_args?.hashCode() ?: 0)
      result = result * 37 + (append_result?.hashCode() ?: 0)
      result = result * 37 + (query_result?.hashCode() ?: 0)
      result = result * 37 + (metric_result?.hashCode() ?: 0)
      result = result * 37 + (metric_descriptors?.hashCode() ?: 0)
      result = result * 37 + (metatrace?.hashCode() ?: 0)
      result = result * 37 + (status?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null fields appear, in declaration order. For example, seq = 7 with request =
    // TPM_GET_STATUS prints as TraceProcessorRpc{seq=7, request=TPM_GET_STATUS}, and a message
    // with every field null prints as TraceProcessorRpc{}.
    val result = mutableListOf<String>()
    if (seq != null) result += """seq=$seq"""
    // fatal_error is the only string field, and it passes through sanitize before being added.
    // Every other field uses its own toString.
    if (fatal_error != null) result += """fatal_error=${sanitize(fatal_error)}"""
    if (request != null) result += """request=$request"""
    if (response != null) result += """response=$response"""
    if (invalid_request != null) result += """invalid_request=$invalid_request"""
    if (append_trace_data != null) result += """append_trace_data=$append_trace_data"""
    if (query_args != null) result += """query_args=$query_args"""
    if (compute_metric_args != null) result += """compute_metric_args=$compute_metric_args"""
    if (enable_metatrace_args != null) result += """enable_metatrace_args=$enable_metatrace_args"""
    if (reset_trace_processor_args != null) result +=
        """reset_trace_processor_args=$reset_trace_processor_args"""
    if (append_result != null) result += """append_result=$append_result"""
    if (query_result != null) result += """query_result=$query_result"""
    if (metric_result != null) result += """metric_result=$metric_result"""
    if (metric_descriptors != null) result += """metric_descriptors=$metric_descriptors"""
    if (metatrace != null) result += """metatrace=$metatrace"""
    if (status != null) result += """status=$status"""
    return result.joinToString(prefix = "TraceProcessorRpc{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, and the result is built by the constructor, so
  // the oneof checks run again. To switch a message from request to response, pass request = null
  // along with the new response, or the check on the "type" group throws.
  fun copy(
    seq: Long? = this.seq,
    fatal_error: String? = this.fatal_error,
    request: TraceProcessorMethod? = this.request,
    response: TraceProcessorMethod? = this.response,
    invalid_request: TraceProcessorMethod? = this.invalid_request,
    append_trace_data: ByteString? = this.append_trace_data,
    query_args: QueryArgs? = this.query_args,
    compute_metric_args: ComputeMetricArgs? = this.compute_metric_args,
    enable_metatrace_args: EnableMetatraceArgs? = this.enable_metatrace_args,
    reset_trace_processor_args: ResetTraceProcessorArgs? = this.reset_trace_processor_args,
    append_result: AppendTraceDataResult? = this.append_result,
    query_result: QueryResult? = this.query_result,
    metric_result: ComputeMetricResult? = this.metric_result,
    metric_descriptors: DescriptorSet? = this.metric_descriptors,
    metatrace: DisableAndReadMetatraceResult? = this.metatrace,
    status: StatusResult? = this.status,
    unknownFields: ByteString = this.unknownFields
  ): TraceProcessorRpc = TraceProcessorRpc(seq, fatal_error, request, response, invalid_request,
      append_trace_data, query_args, compute_metric_args, enable_metatrace_args,
      reset_trace_processor_args, append_result, query_result, metric_result, metric_descriptors,
      metatrace, status, unknownFields)

  companion object {
    // Encodes the message as a length-delimited proto2 value and records the type URL and the
    // .proto path used to describe it.
    @JvmField
    val ADAPTER: ProtoAdapter<TraceProcessorRpc> = object : ProtoAdapter<TraceProcessorRpc>(
      FieldEncoding.LENGTH_DELIMITED, 
      TraceProcessorRpc::class, 
      "type.googleapis.com/perfetto.protos.TraceProcessorRpc", 
      Syntax.PROTO_2, 
      null, 
      "protos/perfetto/trace_processor/trace_processor.proto"
    ) {
      // Adds the size of the retained unknown bytes to each field's tagged size. A null field
      // contributes nothing, so the total counts only the fields that are set. The tag numbers
      // here must match those in both encode methods and in decode.
      override fun encodedSize(value: TraceProcessorRpc): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.seq)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.fatal_error)
        size += TraceProcessorMethod.ADAPTER.encodedSizeWithTag(2, value.request)
        size += TraceProcessorMethod.ADAPTER.encodedSizeWithTag(3, value.response)
        size += TraceProcessorMethod.ADAPTER.encodedSizeWithTag(4, value.invalid_request)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(101, value.append_trace_data)
        size += QueryArgs.ADAPTER.encodedSizeWithTag(103, value.query_args)
        size += ComputeMetricArgs.ADAPTER.encodedSizeWithTag(105, value.compute_metric_args)
        size += EnableMetatraceArgs.ADAPTER.encodedSizeWithTag(106, value.enable_metatrace_args)
        size += ResetTraceProcessorArgs.ADAPTER.encodedSizeWithTag(107,
            value.reset_trace_processor_args)
        size += AppendTraceDataResult.ADAPTER.encodedSizeWithTag(201, value.append_result)
        size += QueryResult.ADAPTER.encodedSizeWithTag(203, value.query_result)
        size += ComputeMetricResult.ADAPTER.encodedSizeWithTag(205, value.metric_result)
        size += DescriptorSet.ADAPTER.encodedSizeWithTag(206, value.metric_descriptors)
        size += DisableAndReadMetatraceResult.ADAPTER.encodedSizeWithTag(209, value.metatrace)
        size += StatusResult.ADAPTER.encodedSizeWithTag(210, value.status)
        return size
      }

      // Writes fields in declaration order rather than tag order, so fatal_error (tag 5) comes
      // before request (tag 2) and the payload tags in the 100s and 200s follow. Unknown bytes are
      // appended last.
      override fun encode(writer: ProtoWriter, value: TraceProcessorRpc) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seq)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.fatal_error)
        TraceProcessorMethod.ADAPTER.encodeWithTag(writer, 2, value.request)
        TraceProcessorMethod.ADAPTER.encodeWithTag(writer, 3, value.response)
        TraceProcessorMethod.ADAPTER.encodeWithTag(writer, 4, value.invalid_request)
        ProtoAdapter.BYTES.encodeWithTag(writer, 101, value.append_trace_data)
        QueryArgs.ADAPTER.encodeWithTag(writer, 103, value.query_args)
        ComputeMetricArgs.ADAPTER.encodeWithTag(writer, 105, value.compute_metric_args)
        EnableMetatraceArgs.ADAPTER.encodeWithTag(writer, 106, value.enable_metatrace_args)
        ResetTraceProcessorArgs.ADAPTER.encodeWithTag(writer, 107, value.reset_trace_processor_args)
        AppendTraceDataResult.ADAPTER.encodeWithTag(writer, 201, value.append_result)
        QueryResult.ADAPTER.encodeWithTag(writer, 203, value.query_result)
        ComputeMetricResult.ADAPTER.encodeWithTag(writer, 205, value.metric_result)
        DescriptorSet.ADAPTER.encodeWithTag(writer, 206, value.metric_descriptors)
        DisableAndReadMetatraceResult.ADAPTER.encodeWithTag(writer, 209, value.metatrace)
        StatusResult.ADAPTER.encodeWithTag(writer, 210, value.status)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its output from back to front. These calls therefore mirror the
      // forward encode exactly, starting with unknownFields and ending with seq, so that both
      // writers produce the same byte order. A field added to one method must be added to the
      // other at the mirrored position.
      override fun encode(writer: ReverseProtoWriter, value: TraceProcessorRpc) {
        writer.writeBytes(value.unknownFields)
        StatusResult.ADAPTER.encodeWithTag(writer, 210, value.status)
        DisableAndReadMetatraceResult.ADAPTER.encodeWithTag(writer, 209, value.metatrace)
        DescriptorSet.ADAPTER.encodeWithTag(writer, 206, value.metric_descriptors)
        ComputeMetricResult.ADAPTER.encodeWithTag(writer, 205, value.metric_result)
        QueryResult.ADAPTER.encodeWithTag(writer, 203, value.query_result)
        AppendTraceDataResult.ADAPTER.encodeWithTag(writer, 201, value.append_result)
        ResetTraceProcessorArgs.ADAPTER.encodeWithTag(writer, 107,
            value.reset_trace_processor_args)
        EnableMetatraceArgs.ADAPTER.encodeWithTag(writer, 106, value.enable_metatrace_args)
        ComputeMetricArgs.ADAPTER.encodeWithTag(writer, 105, value.compute_metric_args)
        QueryArgs.ADAPTER.encodeWithTag(writer, 103, value.query_args)
        ProtoAdapter.BYTES.encodeWithTag(writer, 101, value.append_trace_data)
        TraceProcessorMethod.ADAPTER.encodeWithTag(writer, 4, value.invalid_request)
        TraceProcessorMethod.ADAPTER.encodeWithTag(writer, 3, value.response)
        TraceProcessorMethod.ADAPTER.encodeWithTag(writer, 2, value.request)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.fatal_error)
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seq)
      }

      // Each field starts as null, so any tag missing from the input leaves that field unset.
      // Unlisted tags are handed to readUnknownField, and forEachTag returns those bytes as the
      // new message's unknownFields.
      override fun decode(reader: ProtoReader): TraceProcessorRpc {
        var seq: Long? = null
        var fatal_error: String? = null
        var request: TraceProcessorMethod? = null
        var response: TraceProcessorMethod? = null
        var invalid_request: TraceProcessorMethod? = null
        var append_trace_data: ByteString? = null
        var query_args: QueryArgs? = null
        var compute_metric_args: ComputeMetricArgs? = null
        var enable_metatrace_args: EnableMetatraceArgs? = null
        var reset_trace_processor_args: ResetTraceProcessorArgs? = null
        var append_result: AppendTraceDataResult? = null
        var query_result: QueryResult? = null
        var metric_result: ComputeMetricResult? = null
        var metric_descriptors: DescriptorSet? = null
        var metatrace: DisableAndReadMetatraceResult? = null
        var status: StatusResult? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each assignment replaces the previous one, so the
            // last value read is kept. This also applies to the message payloads below, which are
            // not merged.
            1 -> seq = ProtoAdapter.INT64.decode(reader)
            5 -> fatal_error = ProtoAdapter.STRING.decode(reader)
            // If request holds an integer with no matching constant, such as 4, the field stays
            // null. The raw value is saved as an unknown varint under tag 2, so re-encoding writes
            // it back unchanged.
            2 -> try {
              request = TraceProcessorMethod.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Unknown values for response are preserved the same way under tag 3.
            3 -> try {
              response = TraceProcessorMethod.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Unknown values for invalid_request are preserved the same way under tag 4.
            4 -> try {
              invalid_request = TraceProcessorMethod.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // append_trace_data is kept as raw bytes and is not parsed any further here.
            101 -> append_trace_data = ProtoAdapter.BYTES.decode(reader)
            103 -> query_args = QueryArgs.ADAPTER.decode(reader)
            105 -> compute_metric_args = ComputeMetricArgs.ADAPTER.decode(reader)
            106 -> enable_metatrace_args = EnableMetatraceArgs.ADAPTER.decode(reader)
            107 -> reset_trace_processor_args = ResetTraceProcessorArgs.ADAPTER.decode(reader)
            201 -> append_result = AppendTraceDataResult.ADAPTER.decode(reader)
            203 -> query_result = QueryResult.ADAPTER.decode(reader)
            205 -> metric_result = ComputeMetricResult.ADAPTER.decode(reader)
            206 -> metric_descriptors = DescriptorSet.ADAPTER.decode(reader)
            209 -> metatrace = DisableAndReadMetatraceResult.ADAPTER.decode(reader)
            210 -> status = StatusResult.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor's checks also apply to decoded input. A stream that sets both tag 2 and
        // tag 3, or two payload tags such as 103 and 203, makes decode throw
        // IllegalArgumentException instead of returning a message.
        return TraceProcessorRpc(
          seq = seq,
          fatal_error = fatal_error,
          request = request,
          response = response,
          invalid_request = invalid_request,
          append_trace_data = append_trace_data,
          query_args = query_args,
          compute_metric_args = compute_metric_args,
          enable_metatrace_args = enable_metatrace_args,
          reset_trace_processor_args = reset_trace_processor_args,
          append_result = append_result,
          query_result = query_result,
          metric_result = metric_result,
          metric_descriptors = metric_descriptors,
          metatrace = metatrace,
          status = status,
          unknownFields = unknownFields
        )
      }

      // Passes each nested message payload through its own adapter's redact and drops all unknown
      // bytes. seq, fatal_error, the three method enums and append_trace_data are kept as they
      // are. Because copy rebuilds through the constructor, the oneof checks run again on the
      // redacted result.
      override fun redact(value: TraceProcessorRpc): TraceProcessorRpc = value.copy(
        query_args = value.query_args?.let(QueryArgs.ADAPTER::redact),
        compute_metric_args = value.compute_metric_args?.let(ComputeMetricArgs.ADAPTER::redact),
        enable_metatrace_args = value.enable_metatrace_args?.let(EnableMetatraceArgs.ADAPTER::redact),
        reset_trace_processor_args = value.reset_trace_processor_args?.let(ResetTraceProcessorArgs.ADAPTER::redact),
        append_result = value.append_result?.let(AppendTraceDataResult.ADAPTER::redact),
        query_result = value.query_result?.let(QueryResult.ADAPTER::redact),
        metric_result = value.metric_result?.let(ComputeMetricResult.ADAPTER::redact),
        metric_descriptors = value.metric_descriptors?.let(DescriptorSet.ADAPTER::redact),
        metatrace = value.metatrace?.let(DisableAndReadMetatraceResult.ADAPTER::redact),
        status = value.status?.let(StatusResult.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
