/*
 * Turns a Trace into an m_2 message, and does the same recursively for its subtraces. Counter
 * values, child messages, attributes and the non-null sessions are all copied into one builder,
 * and the result of r() is returned.
 */
package metrics;

import com.google.firebase.perf.metrics.Trace;

import h9.k_2;
import h9.m_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import proto.AttributeMap;
import session.SessionHelper;

public class TraceConverter {

	public final Trace trace;

	public m_2 toProto() {
		m_2.b_2 traceMetric = m_2.Y();

		traceMetric.z(trace.g);
		traceMetric.x(trace.n.d);
		traceMetric.y(trace.n.b(trace.o));

		// Each counter adds its name and its count as read at this moment.
		for (PerfCounter perfCounter : trace.h.values()) {
			traceMetric.w(perfCounter.name, perfCounter.getCount());
		}

		// Nested traces
		List<Trace> subtraces = trace.k;
		if (!subtraces.isEmpty()) {
			for (Trace sub : subtraces) {
				// Recursion goes as deep as the traces are nested.
				m_2 subtrace = new TraceConverter(sub).toProto();
				// Each direct write to traceMetric.e follows a t() call, here and at the attribute
				// and session writes; keep that pairing for new fields.
				traceMetric.t();
				m_2.H(traceMetric.e, subtrace);
			}
		}

		// Custom attributes
		Map<String, String> attributes = trace.getAttributes();
		traceMetric.t();
		((AttributeMap) m_2.J(traceMetric.e)).putAll(attributes);

		List<SessionHelper> unmodifiableInstanceList;
		// Copies the non-null sessions while holding the list's lock, so code that also locks it
		// cannot change the list mid-iteration.
		synchronized (trace.j) {
			ArrayList<SessionHelper> filtered = new ArrayList<>();
			for (SessionHelper session : trace.j) {
				if (session != null) {
					filtered.add(session);
				}
			}
			unmodifiableInstanceList = Collections.unmodifiableList(filtered);
		}

		k_2[] perfSessionsArray = SessionHelper.toProtos(unmodifiableInstanceList);
		// A null array leaves the sessions unset.
		if (perfSessionsArray != null) {
			List<k_2> perfSessions = Arrays.asList(perfSessionsArray);
			traceMetric.t();
			m_2.L(traceMetric.e, perfSessions);
		}

		return traceMetric.r();
	}

	public TraceConverter(Trace trace) {
		this.trace = trace;
	}
}
