-- PCS tables. Every statement is idempotent, so the script runs at every start.
-- Each area keeps its tables under its own heading.

-- ===== Purchase plans, PO lines, logistics bills, unload costs =====
CREATE TABLE IF NOT EXISTS pcs_po_line (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_id BIGINT NOT NULL,
    po_code VARCHAR(64),
    sku_code VARCHAR(64),
    sku_name VARCHAR(255),
    barcode VARCHAR(64),
    spec_name VARCHAR(255),
    sku_type INT,
    quantity INT,
    unit_price DECIMAL(18, 4),
    package_num INT,
    line_status INT DEFAULT 1,
    is_delete INT DEFAULT 0,
    create_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);
CREATE INDEX IF NOT EXISTS idx_pcs_po_line_po ON pcs_po_line (po_id);
CREATE TABLE IF NOT EXISTS pcs_po_plan (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    pop_code VARCHAR(64) UNIQUE,
    po_id BIGINT NOT NULL,
    po_code VARCHAR(64),
    supplier_id BIGINT,
    supplier_email VARCHAR(255),
    warehouse_code VARCHAR(64),
    pop_status VARCHAR(32),
    flower_flag INT DEFAULT 0,
    task_code VARCHAR(64),
    operator_id BIGINT,
    operator_name VARCHAR(64),
    push_via INT DEFAULT 0,
    via_info VARCHAR(255),
    warn_flag INT DEFAULT 0,
    waste_mailed INT DEFAULT 0,
    total_quantity INT,
    received_quantity INT,
    planed_receive_date DATE,
    receive_time TIMESTAMP,
    remark VARCHAR(500),
    create_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
    update_time TIMESTAMP
);
CREATE INDEX IF NOT EXISTS idx_pcs_po_plan_po ON pcs_po_plan (po_id);
CREATE TABLE IF NOT EXISTS pcs_po_plan_line (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_plan_id BIGINT NOT NULL,
    pop_code VARCHAR(64),
    po_id BIGINT,
    po_line_id BIGINT,
    sku_code VARCHAR(64),
    sku_name VARCHAR(255),
    barcode VARCHAR(64),
    sku_type INT,
    quantity INT,
    received_quantity INT DEFAULT 0,
    closed_quantity INT DEFAULT 0,
    waste_quantity INT DEFAULT 0,
    volume DECIMAL(18, 4),
    unit_price DECIMAL(18, 4),
    line_status INT,
    prdc_job_status INT,
    create_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);
CREATE INDEX IF NOT EXISTS idx_pcs_po_plan_line_plan ON pcs_po_plan_line (po_plan_id);
CREATE TABLE IF NOT EXISTS pcs_po_plan_cost (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_plan_id BIGINT NOT NULL,
    pop_code VARCHAR(64),
    po_id BIGINT,
    cost_type VARCHAR(32),
    amount DECIMAL(18, 4),
    currency VARCHAR(16),
    status INT,
    payment_request_id BIGINT,
    remark VARCHAR(500),
    operator_id BIGINT,
    create_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_po_plan_unload_cost (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_plan_id BIGINT NOT NULL,
    pop_code VARCHAR(64),
    total_volume DECIMAL(18, 4),
    unit_price DECIMAL(18, 4),
    plan_cost DECIMAL(18, 4),
    real_cost DECIMAL(18, 4),
    time_consume INT,
    worker_number INT,
    unload_time_begin VARCHAR(32),
    unload_time_end VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS pcs_po_plan_logistics_bill (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_plan_id BIGINT,
    pop_code VARCHAR(64),
    po_id BIGINT,
    logistics_company VARCHAR(128),
    bill_no VARCHAR(64),
    bill_status INT,
    ship_date DATE,
    remark VARCHAR(500),
    create_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

-- ===== Payments and finance =====

-- ===== Production =====

-- ===== Certificates =====

-- ===== Labels, barcodes, pricing, SKU side tasks =====
CREATE TABLE IF NOT EXISTS pcs_barcode (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) NOT NULL,
    create_time TIMESTAMP,
    create_operator_id BIGINT,
    create_operator_name VARCHAR(64),
    bind_sku_code VARCHAR(64),
    bind_sku_name VARCHAR(255),
    bind_time TIMESTAMP,
    unbind_time TIMESTAMP,
    upload_status INT,
    delete_time TIMESTAMP,
    delete_operator_id BIGINT
);
CREATE TABLE IF NOT EXISTS pcs_digit_label (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    label_barcode VARCHAR(64) NOT NULL UNIQUE,
    sku_code VARCHAR(64),
    status INT,
    release_version_id BIGINT,
    qr_pdf_path VARCHAR(512),
    operator_id BIGINT,
    create_time TIMESTAMP,
    update_time TIMESTAMP,
    publish_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_digit_label_version (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    label_id BIGINT NOT NULL,
    version_type INT,
    field_json CLOB,
    operator_id BIGINT,
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_digit_label_field_dict (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    field_code VARCHAR(64) NOT NULL UNIQUE,
    field_name VARCHAR(64),
    sort INT,
    config_json VARCHAR(1000)
);
MERGE INTO pcs_digit_label_field_dict (field_code, field_name, sort, config_json) KEY (field_code) VALUES
    ('productName', '产品名称', 1, '{"required":{"required":1}}'),
    ('brand', '品牌', 2, '{"required":{"required":1}}'),
    ('netContent', '净含量', 3, '{"required":{"required":1}}'),
    ('filingNo', '备案编号', 4, '{"show":{"productTypeList":[1]},"required":{"productTypeList":[1]}}'),
    ('registrationNo', '注册证号', 5, '{"show":{"productTypeList":[2]},"required":{"productTypeList":[2]}}'),
    ('producer', '生产企业', 6, '{"show":{"productSourceList":[1]}}'),
    ('origin', '原产国', 7, '{"show":{"productSourceList":[2]},"required":{"productSourceList":[2]}}'),
    ('importer', '进口代理商', 8, '{"show":{"productSourceList":[2]}}');
CREATE TABLE IF NOT EXISTS pcs_supplier_tag_apply (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_code VARCHAR(64) NOT NULL,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    status INT,
    express_type INT,
    express_code VARCHAR(64),
    remark VARCHAR(512),
    create_operator_id BIGINT,
    create_time TIMESTAMP,
    operator_id BIGINT,
    finish_time TIMESTAMP,
    close_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_supplier_tag_apply_item (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    apply_id BIGINT NOT NULL,
    sku_code VARCHAR(64),
    apply_quantity INT
);
CREATE TABLE IF NOT EXISTS pcs_ladder_cost_group (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    group_name VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    batch_no VARCHAR(64),
    history_quantity INT,
    status INT,
    remark VARCHAR(512),
    create_user_id BIGINT,
    create_user_name VARCHAR(64),
    create_time TIMESTAMP,
    update_user_id BIGINT,
    update_user_name VARCHAR(64),
    update_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_ladder_cost_group_sku (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    group_id BIGINT NOT NULL,
    sku_id BIGINT,
    sku_code VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS pcs_ladder_cost_group_ladder (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    group_id BIGINT NOT NULL,
    min_quantity INT,
    ladder_price DECIMAL(18, 4)
);
CREATE TABLE IF NOT EXISTS pcs_sku_custom_bck (
    id INT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL,
    custom_sku_code VARCHAR(64),
    custom_content VARCHAR(1000),
    status INT,
    applicant_id BIGINT,
    applicant_name VARCHAR(64),
    create_time TIMESTAMP,
    approver VARCHAR(64),
    remark VARCHAR(512),
    approve_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_sku_sync_ma_bang_result (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL,
    success BOOLEAN,
    message VARCHAR(1000),
    sync_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_cl_ps (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64),
    content VARCHAR(1000),
    create_time TIMESTAMP
);

-- ===== Flower delivery =====

-- ===== Flower purchasing =====

-- ===== Stand-in: merchandise system (stubs/com/ixdeto/pegasus/merchandise) =====
CREATE TABLE IF NOT EXISTS mdse_sku (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL UNIQUE,
    sku_name_cn VARCHAR(255),
    sku_name_en VARCHAR(255),
    category_id BIGINT,
    brand_name_cn VARCHAR(255),
    supplier_id BIGINT,
    sale_price DECIMAL(18, 4),
    cost_price DECIMAL(18, 4),
    product_type INT,
    product_source INT,
    status INT
);
CREATE TABLE IF NOT EXISTS mdse_sku_barcode (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    barcode VARCHAR(64) NOT NULL UNIQUE,
    sku_code VARCHAR(64) NOT NULL,
    supplier_id BIGINT
);
CREATE TABLE IF NOT EXISTS mdse_supplier (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    supplier_code VARCHAR(64),
    supplier_name VARCHAR(255),
    email VARCHAR(255)
);

-- ===== Stand-in: warehouse system (stubs/com/ixdeto/wms) =====
CREATE TABLE IF NOT EXISTS wh_physical_warehouse (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) NOT NULL UNIQUE,
    name VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS wh_sku_stock (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL,
    warehouse_code VARCHAR(64) NOT NULL,
    quantity INT NOT NULL DEFAULT 0,
    occupied INT NOT NULL DEFAULT 0,
    UNIQUE (sku_code, warehouse_code)
);
