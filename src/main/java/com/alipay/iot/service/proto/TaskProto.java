package com.alipay.iot.service.proto;

import com.google.b.ab;
import com.google.b.ac;
import com.google.b.ae;
import com.google.b.ah;
import com.google.b.ak;
import com.google.b.ar;
import com.google.b.n;
import com.google.b.p;
import com.google.b.s;
import com.google.b.u;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TaskProto {
	private static final s.f_2 appInfoFieldAccessorTable;
	private static final com.google.b.j.a_2 appInfoDescriptor;
	private static final s.f_2 statusFieldAccessorTable;
	private static final com.google.b.j.a_2 statusDescriptor;
	private static final s.f_2 targetFieldAccessorTable;
	private static final com.google.b.j.a_2 targetDescriptor;
	private static final s.f_2 targetIdFieldAccessorTable;
	private static final com.google.b.j.a_2 targetIdDescriptor;
	private static final s.f_2 resultFieldAccessorTable;
	private static final com.google.b.j.a_2 resultDescriptor;
	private static final s.f_2 taskFieldAccessorTable;
	private static final com.google.b.j.a_2 taskDescriptor;

	private static com.google.b.j.g fileDescriptor;

	public static com.google.b.j.g getDescriptor() {
		return fileDescriptor;
	}

	static {
		String[] descriptorData = {
			""
		};
		com.google.b.j.g.a_2 assigner =
			new com.google.b.j.g.a_2() {
				@Override
				public n a(com.google.b.j.g root) {
					fileDescriptor = root;
					return null;
				}
			};
		com.google.b.j.g.a(descriptorData, new com.google.b.j.g[] {
		}, assigner);
		appInfoDescriptor = (com.google.b.j.a_2) getDescriptor().g().get(0);
		appInfoFieldAccessorTable = new s.f_2(
			appInfoDescriptor,
			new String[] { "AppId", "Version", "Name", });
		statusDescriptor =
			(com.google.b.j.a_2) getDescriptor().g().get(1);
		statusFieldAccessorTable = new s.f_2(
			statusDescriptor,
			new String[] { "RunState", "Status", "AppId", "Version", "Msg", "TargetId", });
		targetDescriptor = (com.google.b.j.a_2) getDescriptor().g().get(2);
		targetFieldAccessorTable = new s.f_2(
			targetDescriptor,
			new String[] { "TargetId", });
		targetIdDescriptor = (com.google.b.j.a_2) getDescriptor().g().get(3);
		targetIdFieldAccessorTable = new s.f_2(
			targetIdDescriptor,
			new String[] { "TargetId", });
		resultDescriptor = (com.google.b.j.a_2) getDescriptor().g().get(4);
		resultFieldAccessorTable = new s.f_2(
			resultDescriptor,
			new String[] { "Result", });
		taskDescriptor = (com.google.b.j.a_2) getDescriptor().g().get(5);
		taskFieldAccessorTable = new s.f_2(
			taskDescriptor,
			new String[] { "Biztid", "TaskId", "TargetId", "TinyAppInfos", });
	}

	public static final class Task extends s implements TaskProto.TaskOrBuilder {
		private static final Task DEFAULT_INSTANCE = new Task();

		private static final ah<Task> PARSER = new com.google.b.c_2() {
			@Override
			public Object b(com.google.b.g input, p extensionRegistry) throws u {
				return parsePartial(input, extensionRegistry);
			}

			public Task parsePartial(com.google.b.g input, p extensionRegistry) throws u {
				return new Task(input, extensionRegistry);
			}
		};

		private int bitField0;
		private volatile Object taskId;
		private byte memoizedIsInitialized = -1;

		// Overrides required by the message base classes, delegating to the typed variants.
		@Override
		protected ab.a_2 b(s.b_2 parent) {
			return newBuilderWithParent(parent);
		}

		@Override
		public ab.a_2 t() {
			return copyToBuilder();
		}

		@Override
		public ab.a_2 u() {
			return toBuilder();
		}

		@Override
		public ac.a_2 v() {
			return copyToBuilder();
		}

		@Override
		public ac w() {
			return defaultInstanceForType();
		}

		@Override
		public ab x() {
			return defaultInstanceForType();
		}

		@Override
		public final ar a() {
			return this.e;
		}

		private Task(s.a_2<?> builder) {
			super(builder);
		}

		private Task() {
			this.biztid = "";
			this.taskId = "";
			this.targetId = "";
			this.tinyAppInfos = Collections.emptyList();
		}

		private Task(com.google.b.g input, p extensionRegistry)
				throws u {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			int mutable_bitField0_ = 0;

			ar.a_2 unknownFields = ar.a();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.a();
					switch (tag) {
					case 0:
						done = true;
						break;
					default:
						if (!b(input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}
						break;

					case 10:
						this.biztid = input.k();
						break;
					case 18:
						this.taskId = input.k();
						break;
					case 26:
						this.targetId = input.k();
						break;
					case 34:
						if ((mutable_bitField0_ & 0x8) != 8) {
							this.tinyAppInfos = new ArrayList<TaskProto.AppInfo2>();
							mutable_bitField0_ |= 0x8;
						}
						tinyAppInfos.add((AppInfo2) input.a(TaskProto.AppInfo2.parser(), extensionRegistry));
						break;
					}
				}
			} catch (u e) {
				throw e.a(this);
			} catch (IOException e) {
				throw new u(e).a(this);
			} finally {
				if ((mutable_bitField0_ & 0x8) == 8) {
					this.tinyAppInfos = Collections.unmodifiableList(this.tinyAppInfos);
				}
				this.e = unknownFields.a();
				ag();
			}
		}

		public static final com.google.b.j.a_2 getDescriptor() {
			return TaskProto.taskDescriptor;
		}

		@Override
		protected s.f_2 n_() {
			return TaskProto.taskFieldAccessorTable
					.a(TaskProto.Task.class, TaskProto.Task.Builder.class);
		}

		private volatile Object biztid;

		public String getBiztid() {
			Object ref = this.biztid;
			if (ref instanceof String) {
				return (String) ref;
			}
			com.google.b.f_2 bs = (com.google.b.f_2) ref;
			String s = bs.d();
			this.biztid = s;
			return s;
		}

		public com.google.b.f_2 getBiztidBytes() {
			Object ref = this.biztid;
			if ((ref instanceof String)) {
				com.google.b.f_2 b = com.google.b.f_2.a((String) ref);
				this.biztid = b;
				return b;
			}
			return (com.google.b.f_2) ref;
		}

		public String getTaskId() {
			Object ref = taskId;
			if (ref instanceof String) {
				return (String) ref;
			}
			com.google.b.f_2 bs = (com.google.b.f_2) ref;
			String s = bs.d();
			this.taskId = s;
			return s;
		}

		public com.google.b.f_2 getTaskIdBytes() {
			Object ref = this.taskId;
			if ((ref instanceof String)) {
				com.google.b.f_2 b = com.google.b.f_2.a((String) ref);
				this.taskId = b;
				return b;
			}
			return (com.google.b.f_2) ref;
		}

		private volatile Object targetId;

		public String getTargetId() {
			Object ref = this.targetId;
			if (ref instanceof String) {
				return (String) ref;
			}
			com.google.b.f_2 bs = (com.google.b.f_2) ref;
			String s = bs.d();
			this.targetId = s;
			return s;
		}

		public com.google.b.f_2 getTargetIdBytes() {
			Object ref = this.targetId;
			if ((ref instanceof String)) {
				com.google.b.f_2 b = com.google.b.f_2.a((String) ref);
				this.targetId = b;
				return b;
			}
			return (com.google.b.f_2) ref;
		}

		private List<TaskProto.AppInfo2> tinyAppInfos;

		public List<AppInfo2> getTinyAppInfosList() {
			return this.tinyAppInfos;
		}

		public int getTinyAppInfosCount() {
			return this.tinyAppInfos.size();
		}

		@Override
		public final boolean l() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}

			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void a(com.google.b.h output) throws IOException {
			if (!getBiztidBytes().c()) {
				s.a(output, 1, this.biztid);
			}
			if (!getTaskIdBytes().c()) {
				s.a(output, 2, this.taskId);
			}
			if (!getTargetIdBytes().c()) {
				s.a(output, 3, this.targetId);
			}
			for (int i = 0; i < this.tinyAppInfos.size(); i++) {
				output.a(4, (ab) this.tinyAppInfos.get(i));
			}
			this.e.a(output);
		}

		@Override
		public int m() {
			int size = this.a;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (!getBiztidBytes().c()) {
				size += s.a(1, this.biztid);
			}
			if (!getTaskIdBytes().c()) {
				size += s.a(2, this.taskId);
			}
			if (!getTargetIdBytes().c()) {
				size += s.a(3, this.targetId);
			}
			for (int i = 0; i < this.tinyAppInfos.size(); i++) {
				size += com.google.b.h
					.c(4, (ab) this.tinyAppInfos.get(i));
			}
			size += this.e.m();
			this.a = size;
			return size;
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof Task)) {
				return super.equals(obj);
			}
			Task other = (Task) obj;

			boolean result = true;
			result = result && getBiztid()
				.equals(other.getBiztid());
			result = result && getTaskId()
				.equals(other.getTaskId());
			result = result && getTargetId()
				.equals(other.getTargetId());
			result = result && getTinyAppInfosList()
				.equals(other.getTinyAppInfosList());
			result = result && this.e.equals(other.e);
			return result;
		}

		@Override
		public int hashCode() {
			if (this.b != 0) {
				return this.b;
			}
			int hash = 41;
			hash = (19 * hash) + getDescriptor().hashCode();
			hash = (37 * hash) + 1;
			hash = (53 * hash) + getBiztid().hashCode();
			hash = (37 * hash) + 2;
			hash = (53 * hash) + getTaskId().hashCode();
			hash = (37 * hash) + 3;
			hash = (53 * hash) + getTargetId().hashCode();
			if (getTinyAppInfosCount() > 0) {
				hash = (37 * hash) + 4;
				hash = (53 * hash) + getTinyAppInfosList().hashCode();
			}
			hash = (29 * hash) + this.e.hashCode();
			this.b = hash;
			return hash;
		}

		public Builder toBuilder() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.copyToBuilder();
		}

		public Builder copyToBuilder() {
			Builder builder = new Builder();
			return this == DEFAULT_INSTANCE ?
					builder : builder.mergeFrom(this);
		}

		protected Builder newBuilderWithParent(s.b_2 parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		public static Task getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public ah<Task> r() {
			return PARSER;
		}

		public Task defaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		public static final class Builder extends s.a_2
				implements TaskProto.TaskOrBuilder {
			private int bitField0;
			private ak<TaskProto.AppInfo2, TaskProto.AppInfo2.Builder, TaskProto.AppInfoOrBuilder> tinyAppInfosBuilder;
			private Object biztid = "";
			private Object taskId = "";
			private Object targetId = "";
			private List<TaskProto.AppInfo2> tinyAppInfos = Collections.emptyList();

			// Overrides required by the builder base classes, delegating to the typed variants.
			@Override
			public com.google.b.a_2.a_3 b(ab other) {
				return mergeFrom(other);
			}

			@Override
			public com.google.b.a_2.a_3 b(com.google.b.g input, p extensionRegistry) throws IOException {
				return mergeFrom(input, extensionRegistry);
			}

			@Override
			public ab.a_2 c(ab other) {
				return mergeFrom(other);
			}

			@Override
			public ac.a_2 c(com.google.b.g input, p extensionRegistry) throws IOException {
				return mergeFrom(input, extensionRegistry);
			}

			@Override
			public s.a_2 c(ar unknownFields) {
				return mergeUnknownFields(unknownFields);
			}

			@Override
			public s.a_2 c(com.google.b.j.f_2 field, Object value) {
				return addRepeatedField(field, value);
			}

			@Override
			public Object clone() throws CloneNotSupportedException {
				return cloneBuilder();
			}

			@Override
			public com.google.b.b_2.a_2 d(com.google.b.g input, p extensionRegistry) throws IOException {
				return mergeFrom(input, extensionRegistry);
			}

			@Override
			public s.a_2 d(ar unknownFields) {
				return setUnknownFields(unknownFields);
			}

			@Override
			public s.a_2 d(com.google.b.j.f_2 field, Object value) {
				return setField(field, value);
			}

			@Override
			public com.google.b.a_2.a_3 e(ar unknownFields) {
				return mergeUnknownFields(unknownFields);
			}

			@Override
			public ab.a_2 e(com.google.b.j.f_2 field, Object value) {
				return addRepeatedField(field, value);
			}

			@Override
			public ab.a_2 f(ar unknownFields) {
				return setUnknownFields(unknownFields);
			}

			@Override
			public ab.a_2 f(com.google.b.j.f_2 field, Object value) {
				return setField(field, value);
			}

			@Override
			public s.a_2 h() {
				return cloneBuilder();
			}

			@Override
			public com.google.b.a_2.a_3 i() {
				return cloneBuilder();
			}

			@Override
			public ab j() {
				return buildPartial();
			}

			@Override
			public ab k() {
				return build();
			}

			@Override
			public ac m() {
				return build();
			}

			@Override
			public com.google.b.b_2.a_2 n() {
				return cloneBuilder();
			}

			@Override
			public ac w() {
				return defaultInstance();
			}

			@Override
			public ab x() {
				return defaultInstance();
			}

			@Override
			protected s.f_2 b() {
				return TaskProto.taskFieldAccessorTable
						.a(TaskProto.Task.class,
								TaskProto.Task.Builder.class);
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(s.b_2 parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (s.d) {
					getTinyAppInfosFieldBuilder();
				}
			}

			@Override
			public com.google.b.j.a_2 c() {
				return TaskProto.taskDescriptor;
			}

			public TaskProto.Task defaultInstance() {
				return TaskProto.Task.getDefaultInstance();
			}

			public TaskProto.Task build() {
				TaskProto.Task result = buildPartial();
				if (!result.l()) {
					throw d(result);
				}
				return result;
			}

			public TaskProto.Task buildPartial() {
				TaskProto.Task result = new TaskProto.Task(this);
				int from_bitField0_ = this.bitField0;
				result.biztid = this.biztid;
				result.taskId = this.taskId;
				result.targetId = this.targetId;
				if (this.tinyAppInfosBuilder == null) {
					if ((this.bitField0 & 0x8) == 8) {
						this.tinyAppInfos = Collections.unmodifiableList(this.tinyAppInfos);
						this.bitField0 &= -9;
					}
					result.tinyAppInfos = this.tinyAppInfos;
				} else {
					result.tinyAppInfos = this.tinyAppInfosBuilder.e();
				}
				result.bitField0 = 0;
				z();
				return result;
			}

			public Builder cloneBuilder() {
				return (Builder) super.h();
			}

			public Builder setField(com.google.b.j.f_2 field, Object value) {
				return (Builder) super.d(field, value);
			}

			public Builder addRepeatedField(com.google.b.j.f_2 field, Object value) {
				return (Builder) super.c(field, value);
			}

			public Builder mergeFrom(ab other) {
				if (other instanceof TaskProto.Task) {
					return mergeFrom((TaskProto.Task) other);
				}
				super.b(other);
				return this;
			}

			public Builder mergeFrom(TaskProto.Task other) {
				if (other == TaskProto.Task.getDefaultInstance()) return this;
				if (!other.getBiztid().isEmpty()) {
					this.biztid = other.biztid;
					C();
				}
				if (!other.getTaskId().isEmpty()) {
					this.taskId = other.taskId;
					C();
				}
				if (!other.getTargetId().isEmpty()) {
					this.targetId = other.targetId;
					C();
				}
				if (this.tinyAppInfosBuilder == null) {
					if (!other.tinyAppInfos.isEmpty()) {
						if (this.tinyAppInfos.isEmpty()) {
							this.tinyAppInfos = other.tinyAppInfos;
							this.bitField0 &= -9;
						} else {
							ensureTinyAppInfosIsMutable();
							this.tinyAppInfos.addAll(other.tinyAppInfos);
						}
						C();
					}
				} else if (!other.tinyAppInfos.isEmpty()) {
					if (this.tinyAppInfosBuilder.d()) {
						this.tinyAppInfosBuilder.b();
						this.tinyAppInfosBuilder = null;
						this.tinyAppInfos = other.tinyAppInfos;
						this.bitField0 &= -9;
						this.tinyAppInfosBuilder =
							TaskProto.Task.d ? getTinyAppInfosFieldBuilder() : null;
					} else {
						this.tinyAppInfosBuilder.a(other.tinyAppInfos);
					}
				}
				mergeUnknownFields(other.e);
				C();
				return this;
			}

			@Override
			public final boolean l() {
				return true;
			}

			public Builder mergeFrom(com.google.b.g input, p extensionRegistry)
					throws IOException {
				TaskProto.Task parsedMessage = null;
				try {
					parsedMessage = (TaskProto.Task) TaskProto.Task.PARSER.b(input, extensionRegistry);
				} catch (u e) {
					parsedMessage = (TaskProto.Task) e.a();
					throw e.b();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			private void ensureTinyAppInfosIsMutable() {
				if ((this.bitField0 & 0x8) != 8) {
					this.tinyAppInfos = new ArrayList<TaskProto.AppInfo2>(this.tinyAppInfos);
					this.bitField0 |= 0x8;
				}
			}

			private ak<TaskProto.AppInfo2, TaskProto.AppInfo2.Builder, TaskProto.AppInfoOrBuilder> getTinyAppInfosFieldBuilder() {
				if (this.tinyAppInfosBuilder == null) {
					this.tinyAppInfosBuilder =
						new ak<TaskProto.AppInfo2, TaskProto.AppInfo2.Builder, TaskProto.AppInfoOrBuilder>(this.tinyAppInfos, ((this.bitField0 & 0x8) == 8),
							B(), A());
					this.tinyAppInfos = null;
				}
				return this.tinyAppInfosBuilder;
			}

			public final Builder setUnknownFields(ar unknownFields) {
				return (Builder) super.g(unknownFields);
			}

			public final Builder mergeUnknownFields(ar unknownFields) {
				return (Builder) super.c(unknownFields);
			}
		}
	}

	public static final class AppInfo2 extends s implements TaskProto.AppInfoOrBuilder {
		private static final AppInfo2 DEFAULT_INSTANCE = new AppInfo2();

		private static final ah<AppInfo2> PARSER = new com.google.b.c_2() {
			@Override
			public Object b(com.google.b.g input, p extensionRegistry) throws u {
				return parsePartial(input, extensionRegistry);
			}

			public AppInfo2 parsePartial(com.google.b.g input, p extensionRegistry) throws u {
				return new AppInfo2(input, extensionRegistry);
			}
		};
		private byte memoizedIsInitialized = -1;

		private volatile Object name;

		// Overrides required by the message base classes, delegating to the typed variants.
		@Override
		protected ab.a_2 b(s.b_2 parent) {
			return newBuilderWithParent(parent);
		}

		@Override
		public ab.a_2 t() {
			return copyToBuilder();
		}

		@Override
		public ab.a_2 u() {
			return toBuilder();
		}

		@Override
		public ac.a_2 v() {
			return copyToBuilder();
		}

		@Override
		public ac w() {
			return defaultInstanceForType();
		}

		@Override
		public ab x() {
			return defaultInstanceForType();
		}

		@Override
		public final ar a() {
			return e;
		}

		private AppInfo2(s.a_2<?> builder) {
			super(builder);
		}

		private AppInfo2() {
			appId = "";
			version = "";
			name = "";
		}

		private AppInfo2(
			com.google.b.g input, p extensionRegistry)
				throws u {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}

			ar.a_2 unknownFields = ar.a();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.a();
					switch (tag) {
					case 0:
						done = true;
						break;
					default:
						if (!b(input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}
						break;
					case 10:
						appId = input.k();
						break;

					case 18:
						version = input.k();
						break;

					case 26:
						name = input.k();
						break;
					}
				}
			} catch (u e) {
				throw e.a(this);
			} catch (IOException e) {
				throw new u(e).a(this);
			} finally {
				this.e = unknownFields.a();
				ag();
			}
		}

		public static final com.google.b.j.a_2 getDescriptor() {
			return TaskProto.appInfoDescriptor;
		}

		@Override
		protected s.f_2 n_() {
			return TaskProto.appInfoFieldAccessorTable
					.a(TaskProto.AppInfo2.class, TaskProto.AppInfo2.Builder.class);
		}

		private volatile Object appId;

		public String getAppId() {
			Object ref = this.appId;
			if (ref instanceof String) {
				return (String) ref;
			}
			com.google.b.f_2 bs = (com.google.b.f_2) ref;
			String s = bs.d();
			this.appId = s;
			return s;
		}

		public com.google.b.f_2 getAppIdBytes() {
			Object ref = this.appId;
			if ((ref instanceof String)) {
				com.google.b.f_2 b = com.google.b.f_2.a((String) ref);
				this.appId = b;
				return b;
			}
			return (com.google.b.f_2) ref;
		}

		private volatile Object version;

		public String getVersion() {
			Object ref = this.version;
			if (ref instanceof String) {
				return (String) ref;
			}
			com.google.b.f_2 bs = (com.google.b.f_2) ref;
			String s = bs.d();
			this.version = s;
			return s;
		}

		public com.google.b.f_2 getVersionBytes() {
			Object ref = this.version;
			if ((ref instanceof String)) {
				com.google.b.f_2 b = com.google.b.f_2.a((String) ref);
				this.version = b;
				return b;
			}
			return (com.google.b.f_2) ref;
		}

		public String getName() {
			Object ref = this.name;
			if (ref instanceof String) {
				return (String) ref;
			}
			com.google.b.f_2 bs = (com.google.b.f_2) ref;
			String s = bs.d();
			this.name = s;
			return s;
		}

		public com.google.b.f_2 getNameBytes() {
			Object ref = this.name;
			if ((ref instanceof String)) {
				com.google.b.f_2 b = com.google.b.f_2.a((String) ref);
				this.name = b;
				return b;
			}
			return (com.google.b.f_2) ref;
		}

		@Override
		public final boolean l() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}

			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void a(com.google.b.h output)
				throws IOException {
			if (!getAppIdBytes().c()) {
				s.a(output, 1, this.appId);
			}
			if (!getVersionBytes().c()) {
				s.a(output, 2, this.version);
			}
			if (!getNameBytes().c()) {
				s.a(output, 3, this.name);
			}
			this.e.a(output);
		}

		@Override
		public int m() {
			int size = this.a;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (!getAppIdBytes().c()) {
				size += s.a(1, this.appId);
			}
			if (!getVersionBytes().c()) {
				size += s.a(2, this.version);
			}
			if (!getNameBytes().c()) {
				size += s.a(3, this.name);
			}
			size += this.e.m();
			this.a = size;
			return size;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof AppInfo2)) {
				return super.equals(obj);
			}
			AppInfo2 other = (AppInfo2) obj;

			boolean result = true;
			result = (result) && (getAppId().equals(other.getAppId()));
			result = (result) && (getVersion().equals(other.getVersion()));
			result = (result) && (getName().equals(other.getName()));
			result = (result) && (this.e.equals(other.e));
			return result;
		}

		@Override
		public int hashCode() {
			if (this.b != 0) {
				return this.b;
			}
			int hash = 41;
			hash = 19 * hash + getDescriptor().hashCode();
			hash = 37 * hash + 1;
			hash = 53 * hash + getAppId().hashCode();
			hash = 37 * hash + 2;
			hash = 53 * hash + getVersion().hashCode();
			hash = 37 * hash + 3;
			hash = 53 * hash + getName().hashCode();
			hash = 29 * hash + this.e.hashCode();
			this.b = hash;
			return hash;
		}

		public Builder toBuilder() {
			return newBuilder();
		}

		public static TaskProto.AppInfo2.Builder newBuilder() {
			return DEFAULT_INSTANCE.copyToBuilder();
		}

		public TaskProto.AppInfo2.Builder copyToBuilder() {
			return
			(this == DEFAULT_INSTANCE) ? new TaskProto.AppInfo2.Builder() : new TaskProto.AppInfo2.Builder().mergeFrom(this);
		}

		protected TaskProto.AppInfo2.Builder newBuilderWithParent(s.b_2 parent) {
			TaskProto.AppInfo2.Builder builder = new TaskProto.AppInfo2.Builder(
					parent);
			return builder;
		}

		public static AppInfo2 getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static ah<AppInfo2> parser() {
			return PARSER;
		}

		@Override
		public ah<AppInfo2> r() {
			return PARSER;
		}

		public AppInfo2 defaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		public static final class Builder extends s.a_2
				implements TaskProto.AppInfoOrBuilder {
			private Object appId = "";
			private Object version = "";
			private Object name = "";

			// Overrides required by the builder base classes, delegating to the typed variants.
			@Override
			public com.google.b.a_2.a_3 b(ab other) {
				return mergeFrom(other);
			}

			@Override
			public com.google.b.a_2.a_3 b(com.google.b.g input, p extensionRegistry) throws IOException {
				return mergeFrom(input, extensionRegistry);
			}

			@Override
			public ab.a_2 c(ab other) {
				return mergeFrom(other);
			}

			@Override
			public ac.a_2 c(com.google.b.g input, p extensionRegistry) throws IOException {
				return mergeFrom(input, extensionRegistry);
			}

			@Override
			public s.a_2 c(ar unknownFields) {
				return mergeUnknownFields(unknownFields);
			}

			@Override
			public s.a_2 c(com.google.b.j.f_2 field, Object value) {
				return addRepeatedField(field, value);
			}

			@Override
			public Object clone() throws CloneNotSupportedException {
				return cloneBuilder();
			}

			@Override
			public com.google.b.b_2.a_2 d(com.google.b.g input, p extensionRegistry) throws IOException {
				return mergeFrom(input, extensionRegistry);
			}

			@Override
			public s.a_2 d(ar unknownFields) {
				return setUnknownFields(unknownFields);
			}

			@Override
			public s.a_2 d(com.google.b.j.f_2 field, Object value) {
				return setField(field, value);
			}

			@Override
			public com.google.b.a_2.a_3 e(ar unknownFields) {
				return mergeUnknownFields(unknownFields);
			}

			@Override
			public ab.a_2 e(com.google.b.j.f_2 field, Object value) {
				return addRepeatedField(field, value);
			}

			@Override
			public ab.a_2 f(ar unknownFields) {
				return setUnknownFields(unknownFields);
			}

			@Override
			public ab.a_2 f(com.google.b.j.f_2 field, Object value) {
				return setField(field, value);
			}

			@Override
			public s.a_2 h() {
				return cloneBuilder();
			}

			@Override
			public com.google.b.a_2.a_3 i() {
				return cloneBuilder();
			}

			@Override
			public ab j() {
				return buildPartial();
			}

			@Override
			public ab k() {
				return build();
			}

			@Override
			public ac m() {
				return build();
			}

			@Override
			public com.google.b.b_2.a_2 n() {
				return cloneBuilder();
			}

			@Override
			public ac w() {
				return defaultInstance();
			}

			@Override
			public ab x() {
				return defaultInstance();
			}

			@Override
			protected s.f_2 b() {
				return TaskProto.appInfoFieldAccessorTable
						.a(TaskProto.AppInfo2.class,
								TaskProto.AppInfo2.Builder.class);
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(s.b_2 parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (s.d)
					;
			}

			@Override
			public com.google.b.j.a_2 c() {
				return TaskProto.appInfoDescriptor;
			}

			public TaskProto.AppInfo2 defaultInstance() {
				return TaskProto.AppInfo2.getDefaultInstance();
			}

			public TaskProto.AppInfo2 build() {
				TaskProto.AppInfo2 result = buildPartial();
				if (!result.l()) {
					throw d(result);
				}
				return result;
			}

			public TaskProto.AppInfo2 buildPartial() {
				AppInfo2 result = new AppInfo2(this);
				result.appId = this.appId;
				result.version = this.version;
				result.name = this.name;
				z();
				return result;
			}

			public Builder cloneBuilder() {
				return (Builder) super.h();
			}

			public Builder setField(
					com.google.b.j.f_2 field, Object value) {
				return (Builder) super.d(field, value);
			}

			public Builder addRepeatedField(
					com.google.b.j.f_2 field, Object value) {
				return (Builder) super.c(field, value);
			}

			public Builder mergeFrom(ab other) {
				if ((other instanceof TaskProto.AppInfo2)) {
					return mergeFrom((TaskProto.AppInfo2) other);
				}
				super.b(other);
				return this;
			}

			public Builder mergeFrom(TaskProto.AppInfo2 other) {
				if (other == TaskProto.AppInfo2.getDefaultInstance()) {
					return this;
				}
				if (!other.getAppId().isEmpty()) {
					this.appId = other.appId;
					C();
				}
				if (!other.getVersion().isEmpty()) {
					this.version = other.version;
					C();
				}
				if (!other.getName().isEmpty()) {
					this.name = other.name;
					C();
				}
				mergeUnknownFields(other.e);
				C();
				return this;
			}

			@Override
			public final boolean l() {
				return true;
			}

			public Builder mergeFrom(
					com.google.b.g input, p extensionRegistry)
					throws IOException {
				TaskProto.AppInfo2 parsedMessage = null;
				try {
					parsedMessage = (TaskProto.AppInfo2) TaskProto.AppInfo2.PARSER.b(input,
							extensionRegistry);
				} catch (u e) {
					parsedMessage = (TaskProto.AppInfo2) e.a();
					throw e.b();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			public final Builder setUnknownFields(final ar unknownFields) {
				return (Builder) super.g(unknownFields);
			}

			public final Builder mergeUnknownFields(final ar unknownFields) {
				return (Builder) super.c(unknownFields);
			}
		}
	}

	public static final class Result extends s implements TaskProto.ResultOrBuilder {
		private static final Result DEFAULT_INSTANCE = new Result();

		private static final ah<Result> PARSER = new com.google.b.c_2() {
			@Override
			public Object b(com.google.b.g input, p extensionRegistry) throws u {
				return parsePartial(input, extensionRegistry);
			}

			public Result parsePartial(com.google.b.g input, p extensionRegistry) throws u {
				return new Result(input, extensionRegistry);
			}
		};
		private byte memoizedIsInitialized = -1;
		private int result;

		// Overrides required by the message base classes, delegating to the typed variants.
		@Override
		protected ab.a_2 b(s.b_2 parent) {
			return newBuilderWithParent(parent);
		}

		@Override
		public ab.a_2 t() {
			return copyToBuilder();
		}

		@Override
		public ab.a_2 u() {
			return toBuilder();
		}

		@Override
		public ac.a_2 v() {
			return copyToBuilder();
		}

		@Override
		public ac w() {
			return defaultInstanceForType();
		}

		@Override
		public ab x() {
			return defaultInstanceForType();
		}

		private Result(s.a_2<?> builder) {
			super(builder);
		}

		private Result() {
			result = 0;
		}

		@Override
		public final ar a() {
			return e;
		}

		private Result(com.google.b.g input, p extensionRegistry)
				throws u {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}

			ar.a_2 unknownFields = ar.a();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.a();
					switch (tag) {
					case 0:
						done = true;
						break;
					case 8:
						result = input.f();
						break;
					default:
						if (!b(input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
				}
			} catch (u e) {
				throw e.a(this);
			} catch (IOException e) {
				throw new u(e).a(this);
			} finally {
				this.e = unknownFields.a();
				ag();
			}
		}

		public static final com.google.b.j.a_2 getDescriptor() {
			return TaskProto.resultDescriptor;
		}

		@Override
		protected s.f_2 n_() {
			return TaskProto.resultFieldAccessorTable
					.a(TaskProto.Result.class, TaskProto.Result.Builder.class);
		}

		public int getResult() {
			return result;
		}

		@Override
		public final boolean l() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}

			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void a(com.google.b.h output) throws IOException {
			if (result != 0) {
				output.b(1, result);
			}
			this.e.a(output);
		}

		@Override
		public int m() {
			int size = this.a;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (result != 0) {
				size += com.google.b.h.e(1, result);
			}
			size += this.e.m();
			this.a = size;
			return size;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof Result)) {
				return super.equals(obj);
			}
			Result other = (Result) obj;

			boolean equal = true;
			equal = (equal) && (getResult() == other.getResult());
			equal = (equal) && (this.e.equals(other.e));
			return equal;
		}

		@Override
		public int hashCode() {
			if (this.b != 0) {
				return this.b;
			}
			int hash = 41;
			hash = 19 * hash + getDescriptor().hashCode();
			hash = 37 * hash + 1;
			hash = 53 * hash + getResult();
			hash = 29 * hash + this.e.hashCode();
			this.b = hash;
			return hash;
		}

		public Builder toBuilder() {
			return newBuilder();
		}

		public static TaskProto.Result.Builder newBuilder() {
			return DEFAULT_INSTANCE.copyToBuilder();
		}

		public TaskProto.Result.Builder copyToBuilder() {
			return
			(this == DEFAULT_INSTANCE) ? new TaskProto.Result.Builder() : new TaskProto.Result.Builder().mergeFrom(this);
		}

		protected TaskProto.Result.Builder newBuilderWithParent(s.b_2 parent) {
			return new TaskProto.Result.Builder(parent);
		}

		public static Result getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public ah<Result> r() {
			return PARSER;
		}

		public Result defaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		public static final class Builder extends s.a_2
				implements TaskProto.ResultOrBuilder {
			private int result;

			// Overrides required by the builder base classes, delegating to the typed variants.
			@Override
			public com.google.b.a_2.a_3 b(ab other) {
				return mergeFrom(other);
			}

			@Override
			public com.google.b.a_2.a_3 b(com.google.b.g input, p extensionRegistry) throws IOException {
				return mergeFrom(input, extensionRegistry);
			}

			@Override
			public ab.a_2 c(ab other) {
				return mergeFrom(other);
			}

			@Override
			public ac.a_2 c(com.google.b.g input, p extensionRegistry) throws IOException {
				return mergeFrom(input, extensionRegistry);
			}

			@Override
			public s.a_2 c(ar unknownFields) {
				return mergeUnknownFields(unknownFields);
			}

			@Override
			public s.a_2 c(com.google.b.j.f_2 field, Object value) {
				return addRepeatedField(field, value);
			}

			@Override
			public Object clone() throws CloneNotSupportedException {
				return cloneBuilder();
			}

			@Override
			public com.google.b.b_2.a_2 d(com.google.b.g input, p extensionRegistry) throws IOException {
				return mergeFrom(input, extensionRegistry);
			}

			@Override
			public s.a_2 d(ar unknownFields) {
				return setUnknownFields(unknownFields);
			}

			@Override
			public s.a_2 d(com.google.b.j.f_2 field, Object value) {
				return setField(field, value);
			}

			@Override
			public com.google.b.a_2.a_3 e(ar unknownFields) {
				return mergeUnknownFields(unknownFields);
			}

			@Override
			public ab.a_2 e(com.google.b.j.f_2 field, Object value) {
				return addRepeatedField(field, value);
			}

			@Override
			public ab.a_2 f(ar unknownFields) {
				return setUnknownFields(unknownFields);
			}

			@Override
			public ab.a_2 f(com.google.b.j.f_2 field, Object value) {
				return setField(field, value);
			}

			@Override
			public s.a_2 h() {
				return cloneBuilder();
			}

			@Override
			public com.google.b.a_2.a_3 i() {
				return cloneBuilder();
			}

			@Override
			public ab j() {
				return buildPartial();
			}

			@Override
			public ab k() {
				return build();
			}

			@Override
			public ac m() {
				return build();
			}

			@Override
			public com.google.b.b_2.a_2 n() {
				return cloneBuilder();
			}

			@Override
			public ac w() {
				return defaultInstance();
			}

			@Override
			public ab x() {
				return defaultInstance();
			}

			@Override
			protected s.f_2 b() {
				return TaskProto.resultFieldAccessorTable
						.a(TaskProto.Result.class,
								TaskProto.Result.Builder.class);
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(s.b_2 parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (s.d)
					;
			}

			@Override
			public com.google.b.j.a_2 c() {
				return TaskProto.resultDescriptor;
			}

			public TaskProto.Result defaultInstance() {
				return TaskProto.Result.getDefaultInstance();
			}

			public TaskProto.Result build() {
				TaskProto.Result built = buildPartial();
				if (!built.l()) {
					throw d(built);
				}
				return built;
			}

			public TaskProto.Result buildPartial() {
				Result built = new Result(this);
				built.result = this.result;
				z();
				return built;
			}

			public Builder cloneBuilder() {
				return (Builder) super.h();
			}

			public Builder setField(
					com.google.b.j.f_2 field, Object value) {
				return (Builder) super.d(field, value);
			}

			public Builder addRepeatedField(
					com.google.b.j.f_2 field, Object value) {
				return (Builder) super.c(field, value);
			}

			public Builder mergeFrom(ab other) {
				if ((other instanceof TaskProto.Result)) {
					return mergeFrom((TaskProto.Result) other);
				}
				super.b(other);
				return this;
			}

			public Builder mergeFrom(TaskProto.Result other) {
				if (other == TaskProto.Result.getDefaultInstance()) {
					return this;
				}
				if (other.getResult() != 0) {
					setResult(other.getResult());
				}
				mergeUnknownFields(other.e);
				C();
				return this;
			}

			@Override
			public final boolean l() {
				return true;
			}

			public Builder mergeFrom(
					com.google.b.g input, p extensionRegistry)
					throws IOException {
				TaskProto.Result parsedMessage = null;
				try {
					parsedMessage = (TaskProto.Result) TaskProto.Result.PARSER.b(input,
							extensionRegistry);
				} catch (u e) {
					parsedMessage = (TaskProto.Result) e.a();
					throw e.b();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			public Builder setResult(int value) {
				this.result = value;
				C();
				return this;
			}

			public final Builder setUnknownFields(final ar unknownFields) {
				return (Builder) super.g(unknownFields);
			}

			public final Builder mergeUnknownFields(final ar unknownFields) {
				return (Builder) super.c(unknownFields);
			}
		}
	}

	public static final class Target extends s implements TaskProto.TargetOrBuilder {
		private static final Target DEFAULT_INSTANCE = new Target();

		private static final ah<Target> PARSER = new com.google.b.c_2() {
			@Override
			public Object b(com.google.b.g input, p extensionRegistry) throws u {
				return parsePartial(input, extensionRegistry);
			}

			public Target parsePartial(com.google.b.g input, p extensionRegistry) throws u {
				return new Target(input, extensionRegistry);
			}
		};
		private byte memoizedIsInitialized = -1;
		private volatile Object targetId;

		// Overrides required by the message base classes, delegating to the typed variants.
		@Override
		protected ab.a_2 b(s.b_2 parent) {
			return newBuilderWithParent(parent);
		}

		@Override
		public ab.a_2 t() {
			return copyToBuilder();
		}

		@Override
		public ab.a_2 u() {
			return toBuilder();
		}

		@Override
		public ac.a_2 v() {
			return copyToBuilder();
		}

		@Override
		public ac w() {
			return defaultInstanceForType();
		}

		@Override
		public ab x() {
			return defaultInstanceForType();
		}

		private Target(s.a_2<?> builder) {
			super(builder);
		}

		private Target() {
			targetId = "";
		}

		@Override
		public final ar a() {
			return e;
		}

		private Target(com.google.b.g input, p extensionRegistry)
				throws u {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}

			ar.a_2 unknownFields = ar.a();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.a();
					switch (tag) {
					case 0:
						done = true;
						break;
					case 10:
						targetId = input.k();
						break;
					default:
						if (!b(input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
				}
			} catch (u e) {
				throw e.a(this);
			} catch (IOException e) {
				throw new u(e).a(this);
			} finally {
				this.e = unknownFields.a();
				ag();
			}
		}

		public static final com.google.b.j.a_2 getDescriptor() {
			return TaskProto.targetDescriptor;
		}

		@Override
		protected s.f_2 n_() {
			return TaskProto.targetFieldAccessorTable
					.a(TaskProto.Target.class, TaskProto.Target.Builder.class);
		}

		public String getTargetId() {
			Object ref = this.targetId;
			if (ref instanceof String) {
				return (String) ref;
			}
			com.google.b.f_2 bs = (com.google.b.f_2) ref;
			String s = bs.d();
			this.targetId = s;
			return s;
		}

		public com.google.b.f_2 getTargetIdBytes() {
			Object ref = this.targetId;
			if ((ref instanceof String)) {
				com.google.b.f_2 b = com.google.b.f_2.a((String) ref);
				this.targetId = b;
				return b;
			}
			return (com.google.b.f_2) ref;
		}

		@Override
		public final boolean l() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}

			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void a(com.google.b.h output) throws IOException {
			if (!getTargetIdBytes().c()) {
				s.a(output, 1, this.targetId);
			}
			this.e.a(output);
		}

		@Override
		public int m() {
			int size = this.a;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (!getTargetIdBytes().c()) {
				size += s.a(1, this.targetId);
			}
			size += this.e.m();
			this.a = size;
			return size;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof Target)) {
				return super.equals(obj);
			}
			Target other = (Target) obj;

			boolean result = true;
			result = (result) && (getTargetId().equals(other.getTargetId()));
			result = (result) && (this.e.equals(other.e));
			return result;
		}

		@Override
		public int hashCode() {
			if (this.b != 0) {
				return this.b;
			}
			int hash = 41;
			hash = 19 * hash + getDescriptor().hashCode();
			hash = 37 * hash + 1;
			hash = 53 * hash + getTargetId().hashCode();
			hash = 29 * hash + this.e.hashCode();
			this.b = hash;
			return hash;
		}

		public Builder toBuilder() {
			return newBuilder();
		}

		public static TaskProto.Target.Builder newBuilder() {
			return DEFAULT_INSTANCE.copyToBuilder();
		}

		public TaskProto.Target.Builder copyToBuilder() {
			return
			(this == DEFAULT_INSTANCE) ? new TaskProto.Target.Builder() : new TaskProto.Target.Builder().mergeFrom(this);
		}

		protected TaskProto.Target.Builder newBuilderWithParent(s.b_2 parent) {
			return new TaskProto.Target.Builder(parent);
		}

		public static Target getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public ah<Target> r() {
			return PARSER;
		}

		public Target defaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		public static final class Builder extends s.a_2
				implements TaskProto.TargetOrBuilder {
			private Object targetId = "";

			// Overrides required by the builder base classes, delegating to the typed variants.
			@Override
			public com.google.b.a_2.a_3 b(ab other) {
				return mergeFrom(other);
			}

			@Override
			public com.google.b.a_2.a_3 b(com.google.b.g input, p extensionRegistry) throws IOException {
				return mergeFrom(input, extensionRegistry);
			}

			@Override
			public ab.a_2 c(ab other) {
				return mergeFrom(other);
			}

			@Override
			public ac.a_2 c(com.google.b.g input, p extensionRegistry) throws IOException {
				return mergeFrom(input, extensionRegistry);
			}

			@Override
			public s.a_2 c(ar unknownFields) {
				return mergeUnknownFields(unknownFields);
			}

			@Override
			public s.a_2 c(com.google.b.j.f_2 field, Object value) {
				return addRepeatedField(field, value);
			}

			@Override
			public Object clone() throws CloneNotSupportedException {
				return cloneBuilder();
			}

			@Override
			public com.google.b.b_2.a_2 d(com.google.b.g input, p extensionRegistry) throws IOException {
				return mergeFrom(input, extensionRegistry);
			}

			@Override
			public s.a_2 d(ar unknownFields) {
				return setUnknownFields(unknownFields);
			}

			@Override
			public s.a_2 d(com.google.b.j.f_2 field, Object value) {
				return setField(field, value);
			}

			@Override
			public com.google.b.a_2.a_3 e(ar unknownFields) {
				return mergeUnknownFields(unknownFields);
			}

			@Override
			public ab.a_2 e(com.google.b.j.f_2 field, Object value) {
				return addRepeatedField(field, value);
			}

			@Override
			public ab.a_2 f(ar unknownFields) {
				return setUnknownFields(unknownFields);
			}

			@Override
			public ab.a_2 f(com.google.b.j.f_2 field, Object value) {
				return setField(field, value);
			}

			@Override
			public s.a_2 h() {
				return cloneBuilder();
			}

			@Override
			public com.google.b.a_2.a_3 i() {
				return cloneBuilder();
			}

			@Override
			public ab j() {
				return buildPartial();
			}

			@Override
			public ab k() {
				return build();
			}

			@Override
			public ac m() {
				return build();
			}

			@Override
			public com.google.b.b_2.a_2 n() {
				return cloneBuilder();
			}

			@Override
			public ac w() {
				return defaultInstance();
			}

			@Override
			public ab x() {
				return defaultInstance();
			}

			@Override
			protected s.f_2 b() {
				return TaskProto.targetFieldAccessorTable
						.a(TaskProto.Target.class,
								TaskProto.Target.Builder.class);
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(s.b_2 parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (s.d)
					;
			}

			@Override
			public com.google.b.j.a_2 c() {
				return TaskProto.targetDescriptor;
			}

			public TaskProto.Target defaultInstance() {
				return TaskProto.Target.getDefaultInstance();
			}

			public TaskProto.Target build() {
				TaskProto.Target result = buildPartial();
				if (!result.l()) {
					throw d(result);
				}
				return result;
			}

			public TaskProto.Target buildPartial() {
				Target result = new Target(this);
				result.targetId = this.targetId;
				z();
				return result;
			}

			public Builder cloneBuilder() {
				return (Builder) super.h();
			}

			public Builder setField(
					com.google.b.j.f_2 field, Object value) {
				return (Builder) super.d(field, value);
			}

			public Builder addRepeatedField(
					com.google.b.j.f_2 field, Object value) {
				return (Builder) super.c(field, value);
			}

			public Builder mergeFrom(ab other) {
				if ((other instanceof TaskProto.Target)) {
					return mergeFrom((TaskProto.Target) other);
				}
				super.b(other);
				return this;
			}

			public Builder mergeFrom(TaskProto.Target other) {
				if (other == TaskProto.Target.getDefaultInstance()) {
					return this;
				}
				if (!other.getTargetId().isEmpty()) {
					this.targetId = other.targetId;
					C();
				}
				mergeUnknownFields(other.e);
				C();
				return this;
			}

			@Override
			public final boolean l() {
				return true;
			}

			public Builder mergeFrom(
					com.google.b.g input, p extensionRegistry)
					throws IOException {
				TaskProto.Target parsedMessage = null;
				try {
					parsedMessage = (TaskProto.Target) TaskProto.Target.PARSER.b(input,
							extensionRegistry);
				} catch (u e) {
					parsedMessage = (TaskProto.Target) e.a();
					throw e.b();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			public Builder setTargetId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				this.targetId = value;
				C();
				return this;
			}

			public final Builder setUnknownFields(final ar unknownFields) {
				return (Builder) super.g(unknownFields);
			}

			public final Builder mergeUnknownFields(final ar unknownFields) {
				return (Builder) super.c(unknownFields);
			}
		}
	}

	public static abstract interface TaskOrBuilder extends ae {
	}

	public static abstract interface ResultOrBuilder extends ae {
	}

	public static abstract interface TargetOrBuilder extends ae {
	}

	public static abstract interface AppInfoOrBuilder extends ae {
	}

}
